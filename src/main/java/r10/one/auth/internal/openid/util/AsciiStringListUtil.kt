package r10.one.auth.internal.openid.util

object AsciiStringListUtil {
  /**
   * Converts an iterable of strings into a single space delimited string.  Items can not be null
   * or empty strings.
   */
  fun iterableToString(strings: Iterable<String>?): String? {
    // One empty item fails the whole call with IllegalArgumentException; a null iterable skips the
    // check.
    strings?.forEach {
      Preconditions.checkArgument(it.isNotEmpty(), "individual scopes cannot be null or empty")
    }

    // toSet keeps first-seen order, so ["a", "b", "a"] joins to "a b".
    val uniqueStringSet = strings?.toSet()

    return if (uniqueStringSet.isNullOrEmpty()) null
    else uniqueStringSet.joinToString(" ")
  }


  /**
   * Takes an ASCII string and splits it by spaces.
   */
  fun stringToSet(spaceDelimitedStr: String?): Set<String>? =
      spaceDelimitedStr?.split(" ")
          ?.toSet()
}
