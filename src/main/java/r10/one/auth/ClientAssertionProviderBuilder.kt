/*
 * A mutable builder whose seven properties are set one by one inside the SessionRequestDsl scope,
 * then copied into a ClientAssertionProvider by build.
 */
package r10.one.auth

@SessionRequestDsl
class ClientAssertionProviderBuilder {
  lateinit var pkg: String
  lateinit var cls: String
  lateinit var config: Map<String, String>
  lateinit var reqAction: String
  lateinit var resAction: String
  lateinit var configExtraKey: String
  lateinit var clientAssertionExtraKey: String
  /**
   * Throws UninitializedPropertyAccessException if any property was never set; reqAction and
   * resAction fill the reqKey and resKey fields by position.
   */
  fun build(): ClientAssertionProvider =
    ClientAssertionProvider(pkg, cls, config, reqAction, resAction, configExtraKey, clientAssertionExtraKey)
}
