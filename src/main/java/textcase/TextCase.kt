package textcase

/** The text with its first letter in upper case: "excelente" gives "Excelente". */
fun String.uppercaseFirstLetter(): String = replaceFirstChar { it.uppercase() }
