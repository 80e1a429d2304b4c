package ranges

/** The heights in centimetres that the centre accepts, both ends included. */
data class HeightLimits(@JvmField val min: Int, @JvmField val max: Int)
