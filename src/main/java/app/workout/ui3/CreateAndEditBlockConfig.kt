/*
 * An immutable value with a dialog flag, an edit flag, an order and an optional name; equality
 * comes from the data class, and hashCode and toString are written by hand over the same four
 * fields.
 */
package app.workout.ui3

data class CreateAndEditBlockConfig(
    val orderToEdit: Int,
    val nameToEdit: String?,
    val showDialog: Boolean,
    val isEdition: Boolean
) {

    /**
     * For the non-edition case only the dialog flag varies; order becomes -1 and name null.
     */
    constructor(showDialog: Boolean) : this(
        orderToEdit = -1,
        nameToEdit = null,
        showDialog = showDialog,
        isEdition = false
    )

    /**
     * A null name adds 0, so two configs with null names still hash equally.
     */
    override fun hashCode(): Int {
        var result = if (showDialog) 1 else 0
        result = result * 31 + (if (isEdition) 1 else 0)
        result = result * 31 + orderToEdit
        result = result * 31 + (nameToEdit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateAndEditBlockConfig(showDialog=" + showDialog + ", isEdition=" + isEdition +
            ", orderToEdit=" + orderToEdit + ", nameToEdit=" + nameToEdit + ")"
    }
}
