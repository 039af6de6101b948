package r10.one.auth

interface Ed25519Signer {
    fun sign(bytes: ByteArray): ByteArray
    fun getPublicKey(): ByteArray
}
