package r10.one.auth.internal.openid.util

object Preconditions {
  /**
   * Ensures the truth of an expression.
   *
   * @throws IllegalArgumentException for false expressions
   */
  fun checkArgument(expression: Boolean) {
    // With no message given, require throws IllegalArgumentException with its own default text.
    require(expression)
  }

  /**
   * Ensures the truth of an expression, with an error message.
   *
   * @param errorMessage the exception message to use if the check fails
   * @throws IllegalArgumentException for false expressions
   */
  fun checkArgument(expression: Boolean, errorMessage: Any?) {
    // The message is built only when the check fails; a null errorMessage gives the text "null".
    require(expression) { errorMessage.toString() }

  }

  /**
   * Ensures the truth of an expression, with a message.
   *
   * @param errorTemplate a template for the exception message should the check fail. The
   *   message is formed by replacing the placeholders (%s) in the template
   *   with the corresponding varargs
   * @param params the arguments to be substituted into the message template
   * @throws IllegalArgumentException for false expressions
   * @see String#format
   */
  fun checkArgument(expression: Boolean, errorTemplate: String,
                    vararg params: Any?) {
    if (!expression) {
      // The template is formatted only on failure, and always through String.format, so a literal
      // percent sign must be written as %%.
      throw IllegalArgumentException(
          String.format(errorTemplate, *params))
    }
  }

  /**
   * Checks if a value is non-null.
   *
   * @param reference Any nullable type
   * @throws NullPointerException if reference is null
   */
  fun <T : Any> checkNotNull(reference: T?): T = reference!!

  /**
   * Ensures that the passed in value is non-null.
   *
   * @param reference the value to be checked
   * @throws NullPointerException if reference is null
   */
  fun <T : Any> checkNotNull(reference: T?, errorMessage: Any?): T =
      reference ?: throw NullPointerException(errorMessage.toString())

  /**
   * Ensures the string is not null or empty
   *
   * @param str the value to be checked
   * @param errorMessage the exception message to use if the check fails
   * @throws NullPointerException if the str is null
   * @throws IllegalArgumentException if the str is empty
   */
  fun checkNotEmpty(str: String?, errorMessage: Any?): String {
    // Null throws NullPointerException here first, so the !! below cannot fail; an empty string
    // then throws IllegalArgumentException with the same message.
    checkNotNull(str, errorMessage)
    checkArgument(str!!.isNotEmpty(), errorMessage)
    return str
  }

  /**
   * Ensures the string is null or not empty. Throws [IllegalArgumentException]
   * if the string is empty.
   *
   * @param str the value to be checked
   * @param errorMessage the exception message to use if the check fails
   * @throws IllegalArgumentException if the str is empty
   */
  fun checkNullOrNotEmpty(str: String?, errorMessage: Any?): String? {
    // Null is returned unchanged; only a non-null empty string throws IllegalArgumentException.
    str?.let { checkNotEmpty(str, errorMessage) }
    return str
  }
}
