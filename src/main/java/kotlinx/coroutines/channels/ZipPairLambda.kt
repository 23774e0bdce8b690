/*
 * A single shared function object that pairs its two arguments, nulls included, into a Pair.
 */
package kotlinx.coroutines.channels

object ZipPairLambda : Function2<Any?, Any?, Pair<Any?, Any?>> {

  override fun invoke(value: Any?, other: Any?): Pair<Any?, Any?> {
    return Pair(value, other)
  }
}
