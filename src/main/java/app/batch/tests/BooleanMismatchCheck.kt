package app.batch.tests

/**
 * Checks if the supplied boolean mismatches with the value from
 * [hasSearchText].
 *
 * @property [fragment] The [BatchTestsFragment] to access [hasSearchText].
 * @property [expected] Expected return Boolean value for [hasSearchText].
 */
class BooleanMismatchCheck(
    val fragment: BatchTestsFragment,
    val expected: Boolean,
) : Function0<Boolean> {
    /**
     * Returns [Boolean] that indicates whether the supplied [expected]
     * boolean mismatches the value returned by [hasSearchText].
     */
    override fun invoke(): Boolean =
     (fragment.hasSearchText() != expected)
}
