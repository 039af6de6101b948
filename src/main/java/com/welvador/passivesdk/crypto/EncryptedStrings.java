/*
 * Holds twenty-eight string constants, each produced by passing an encrypted literal to
 * AesCipher.decrypt with the JCA transformation name AES/GCM/NoPadding, AES in Galois/Counter
 * Mode, which checks an authentication tag as it decrypts. Interface fields are implicitly public,
 * static and final. A method call's result is not a compile-time constant, so the first read of
 * any field initializes the whole interface and runs every decrypt call in declaration order. The
 * configuration code uses entries 02 to 06 for the FTP account and 23 and 24 for its URLs.
 */
package com.welvador.passivesdk.crypto;

import app.crypto.AesCipher;

public interface EncryptedStrings {
    /**
     * If any decrypt call here throws, initialization of the whole interface fails, and no field,
     * earlier or later, becomes readable.
     */
    String encryptedString01 = AesCipher.decrypt("q8bVz/dwM7luqzaPO7eMtQJzYhTFHOFKlH6WlaiisGha+gapVXBvf8G2On0=", "AES/GCM/NoPadding");
    /**
     * Used by ClientConfigProvider as the FTP additional folder.
     */
    String encryptedString02 = AesCipher.decrypt("q4vNPrGA2XZAhwv2l8y911D2X0BRyD1H4zX4Bw==", "AES/GCM/NoPadding");
    /**
     * Becomes the FTP password.
     */
    String encryptedString03 = AesCipher.decrypt("2VCQ3FzclYPyzXzliVv9R98o0TTDEygmBGl3hQ==", "AES/GCM/NoPadding");
    /**
     * Becomes the FTP user name.
     */
    String encryptedString04 = AesCipher.decrypt("KKo/7ZeKC1ONyPGPB9msrdyGwrzbr42fxSjfFg==", "AES/GCM/NoPadding");
    /**
     * Becomes both the FTP download host and the FTP upload host.
     */
    String encryptedString05 = AesCipher.decrypt("Ye/wd7OBRMJMnIJTFSsuQ8BwcRrD6UwRSb4EXw==", "AES/GCM/NoPadding");
    /**
     * Becomes the FTP upload URL.
     */
    String encryptedString06 = AesCipher.decrypt("fTXTvF72+H9w1MOTigm0bfv7eZZSsUotOgtmWA==", "AES/GCM/NoPadding");
    String encryptedString07 = AesCipher.decrypt("z4E4eAZh9sueBj6DwgeXIcDa09pWMaMdKWImLA==", "AES/GCM/NoPadding");
    String encryptedString08 = AesCipher.decrypt("hy+A0gm1NldQ8TIa5OItdt6XjJvUEpiBp5VNtg==", "AES/GCM/NoPadding");
    String encryptedString09 = AesCipher.decrypt("lllIjwoZ2SfxTp1AqlSfkGBcN1I3LtWMr+eHWQ==", "AES/GCM/NoPadding");
    String encryptedString10 = AesCipher.decrypt("VbqEgAw9P45kPmgv9Ytv1y6uNHzOYFteLzC7fw8tNj4CAPH1y4zqZP3q/R8=", "AES/GCM/NoPadding");
    String encryptedString11 = AesCipher.decrypt("99q8AT/Q0Wl4skgB1oEB+Bp9D9Glt3f2ntNVsOm21epsUIXmF/REMsZdbxU=", "AES/GCM/NoPadding");
    String encryptedString12 = AesCipher.decrypt("in01PmehqO2x4yeAv0EfbhrH21ku04J+D+XbzA==", "AES/GCM/NoPadding");
    String encryptedString13 = AesCipher.decrypt("GFjOXA0vVipk4hH1BwDQNG9NsEQrBnxGy5s4LoxiQhQGAI5fgim4AiWNCUHqr26I1MMceJO+cuPcZBWl", "AES/GCM/NoPadding");
    String encryptedString14 = AesCipher.decrypt("1sOKXWPPe2m3c+UN9AC3ndbburamL1Y2GhWJZF97DCcZ7fOGZt1RtHBVtn5IUrJVSaZVlN65+nrlFPjH8KPJPLBANqlAQXFrbxDjIw==", "AES/GCM/NoPadding");
    String encryptedString15 = AesCipher.decrypt("19J92IsygvAVOcY1RimT/lbIuSGiBJNq4e4WzOcjz6JxSAOb14lr1i1j7iE=", "AES/GCM/NoPadding");
    String encryptedString16 = AesCipher.decrypt("dZjRWjwXZkJm4suLw3BfuYlZMahxd2D8w0Hes4QeobxH19a0eXfuTYQr0B43FO2Slau2vHhUmVCML1pM", "AES/GCM/NoPadding");
    String encryptedString17 = AesCipher.decrypt("y9LnLQoLuHJBbulc25HezwmloIvsLLvdY4RPTAwqIMXsyMWZ3C6u4neogfw=", "AES/GCM/NoPadding");
    String encryptedString18 = AesCipher.decrypt("8u92ruokeJY5+mH577G6FGuVjBJTCDxv9mcctenEeUdXz2dADv3yQEUgLyw=", "AES/GCM/NoPadding");
    String encryptedString19 = AesCipher.decrypt("m2MStvkiPHITXC/YabwfQIMiya54LA1igaV0NaOsur/ZHDxzHKUDCakfUJc=", "AES/GCM/NoPadding");
    String encryptedString20 = AesCipher.decrypt("1jNsykhUP1wa9ohNCT1z3i+M2EBr4NXh1Czuz8B0Aycn2mBtOqDfadJZKmRf3YkSU18rSTl34gLIZtCf", "AES/GCM/NoPadding");
    String encryptedString21 = AesCipher.decrypt("IQDizVKv7x2nY3fKJhExboPo4yaPAWtyDEBI7NNMHFbEwn+shQ+C5O7mCoY=", "AES/GCM/NoPadding");
    String encryptedString22 = AesCipher.decrypt("2P8rNzPY9VtqnTV09B75czL5PbDaqXyffiPpqwOpF0elVg55fLnFbzdTGQ8=", "AES/GCM/NoPadding");
    /**
     * Default base URL set on the client configuration.
     */
    String encryptedString23 = AesCipher.decrypt("PcQQ5mLpjktm9TdOjXO+zzGI0LJUI+HJJ5ySKyWK6od5D0FA9YYUUW8UUE9R13NYyD4X4sl71DAR", "AES/GCM/NoPadding");
    /**
     * Default upload base URL set on the client configuration.
     */
    String encryptedString24 = AesCipher.decrypt("Ts1B4CWwg1XyKD4Xgo4/+GLnFtgMbSOI8phlPjAuNtaHotifhfrovIGrYJTuG0iX4xVDrb4JtBwKJrohic14s+k7lg==", "AES/GCM/NoPadding");
    String encryptedString25 = AesCipher.decrypt("dZnuuV/nJDO4Y86jSbeZlZlK6P9X5G1+7CYaFQvsiffnfxwUT2FcmnB5ZEm089kNnx3KkV7+C+X7Qi0BIg==", "AES/GCM/NoPadding");
    String encryptedString26 = AesCipher.decrypt("Tbc7gy6aOAfhUE7OkX/Kw08XUMxGwQa4W1DZt2fOcukYryH6EK6qnW19OOL1exkwbgRgWSy+azDkcbVGYvYg8IO/R/364Go=", "AES/GCM/NoPadding");
    String encryptedString27 = AesCipher.decrypt("oi8/9BpttWfjIM3TpE8V2SiQ0dqfOrVG7q8u8FxovrTJc1HmIylCbzyWu8tgqcwi/bqo+DiFfHg=", "AES/GCM/NoPadding");
    String encryptedString28 = AesCipher.decrypt("CgZZjVSrsYvxcZYBT0tzPB3q3HFzjhzzA+LNqM2zut9VJF75dfPYgoxqa1QV3NzbCXl2r4O7x2ni0T8zfCaI6ikg", "AES/GCM/NoPadding");


}
