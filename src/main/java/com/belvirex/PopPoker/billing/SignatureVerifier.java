package com.belvirex.PopPoker.billing;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase as Play signs it: RSA with SHA-1 over the original JSON, against the app's
 * Base64 public key.
 */
class SignatureVerifier {
   /**
    * A signature that is not Base64 does not verify; a key that cannot be read throws.
    */
   static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
      byte[] signatureBytes;
      try {
         signatureBytes = Base64.decode(signature, Base64.DEFAULT);
      } catch (IllegalArgumentException e) {
         return false;
      }

      try {
         PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
         Signature verifier = Signature.getInstance("SHA1withRSA");
         verifier.initVerify(key);
         verifier.update(signedData.getBytes("UTF-8"));
         return verifier.verify(signatureBytes);
      } catch (GeneralSecurityException | IllegalArgumentException e) {
         throw new IOException(e);
      }
   }
}
