// Stand-in for the value obfuscator of a licensing library's preference obfuscation (the class
// SettingsStore hands to ObfuscatedPreferences). That library is not served here. This is an own
// design: AES-128/GCM under a key derived from salt, package name and device id, with the preference
// key bound in as associated data, so a value decodes only with the same salt, package, device id and
// preference key it was written with; anything else fails with ValidationException.
package android.market;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ValueObfuscator {

	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	private static final int KEY_BYTES = 16;
	private static final int IV_BYTES = 12;
	private static final int TAG_BITS = 128;
	private static final SecureRandom RANDOM = new SecureRandom();

	private final SecretKeySpec secretKey;

	// Thrown when a stored text does not decode under this obfuscator and preference key.
	public static class ValidationException extends Exception {

		private static final long serialVersionUID = 1L;

		public ValidationException(String message) {
			super(message);
		}

		public ValidationException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	public ValueObfuscator(byte[] salt, String packageName, String deviceId) {
		try {
			// Each part is length-prefixed so that different splits of the same bytes give different keys.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			addPart(digest, salt);
			addPart(digest, packageName == null ? null : packageName.getBytes(StandardCharsets.UTF_8));
			addPart(digest, deviceId == null ? null : deviceId.getBytes(StandardCharsets.UTF_8));
			byte[] hash = digest.digest();
			secretKey = new SecretKeySpec(Arrays.copyOf(hash, KEY_BYTES), "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("SHA-256 is not available", e);
		}
	}

	// Returns Base64 of a random IV followed by the AES/GCM ciphertext of original, bound to key.
	public String obfuscate(String original, String key) {
		if (original == null || key == null) {
			throw new IllegalArgumentException("value and key must not be null");
		}
		try {
			byte[] iv = new byte[IV_BYTES];
			RANDOM.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, iv));
			cipher.updateAAD(key.getBytes(StandardCharsets.UTF_8));
			byte[] sealed = cipher.doFinal(original.getBytes(StandardCharsets.UTF_8));
			byte[] out = new byte[IV_BYTES + sealed.length];
			System.arraycopy(iv, 0, out, 0, IV_BYTES);
			System.arraycopy(sealed, 0, out, IV_BYTES, sealed.length);
			return Base64.getEncoder().encodeToString(out);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("AES/GCM is not available", e);
		}
	}

	// Reverses obfuscate; fails unless obfuscated was made by an equal obfuscator under the same key.
	public String unobfuscate(String obfuscated, String key) throws ValidationException {
		if (obfuscated == null || key == null) {
			throw new ValidationException("Nothing to decode");
		}
		byte[] in;
		try {
			in = Base64.getDecoder().decode(obfuscated);
		} catch (IllegalArgumentException e) {
			throw new ValidationException("Not Base64", e);
		}
		if (in.length < IV_BYTES + TAG_BITS / 8) {
			throw new ValidationException("Too short");
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, in, 0, IV_BYTES));
			cipher.updateAAD(key.getBytes(StandardCharsets.UTF_8));
			byte[] plain = cipher.doFinal(in, IV_BYTES, in.length - IV_BYTES);
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			// Includes AEADBadTagException: wrong salt, package, device id or key, or altered text.
			throw new ValidationException("Does not validate", e);
		}
	}

	// A null part is marked by length -1, distinct from an empty one.
	private static void addPart(MessageDigest digest, byte[] part) {
		int length = part == null ? -1 : part.length;
		digest.update(new byte[] { (byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length });
		if (part != null) {
			digest.update(part);
		}
	}
}
