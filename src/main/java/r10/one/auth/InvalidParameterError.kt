package r10.one.auth

class InvalidParameterError(error: String) : RequestError(error)
