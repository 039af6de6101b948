package r10.one.auth

class RequestDeniedError(error: String) : RequestError(error)
