package r10.one.auth

/**
 * The end user hasn't registered the additional information required by the requested resource.
 */
public class UserInfoRegistrationRequiredError(public val requiredUserInfo: Set<String>) :
    FailedConditionError("The requested resource requires the end user registers additional information: " + requiredUserInfo.joinToString(", ") + ".")
