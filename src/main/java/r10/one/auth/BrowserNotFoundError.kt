package r10.one.auth

class BrowserNotFoundError : FailedConditionError("No browser that can open the sign-in page was found")
