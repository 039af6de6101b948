/*
 * Part of the stand-in servers in this folder: a self-signed key pair for 127.0.0.1, made with
 * the JDK's keytool, and the TLS context that serves it.
 */
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class SelfSignedKeys {
    static final char[] PASS = "standin".toCharArray();

    private SelfSignedKeys() {
    }

    /** A PKCS12 store holding one key pair and its certificate for 127.0.0.1 under the alias. */
    static KeyStore make(String alias) throws Exception {
        File dir = Files.createTempDirectory(alias + "-standin").toFile();
        File store = new File(dir, alias + ".p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", alias, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASS);
        }
        store.delete();
        dir.delete();
        return keyStore;
    }

    static SSLContext serving(KeyStore keyStore) throws Exception {
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore, PASS);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }
}
