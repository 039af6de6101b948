package r10.one.auth

class InvalidClientError(error: String) : RequestError(error)
