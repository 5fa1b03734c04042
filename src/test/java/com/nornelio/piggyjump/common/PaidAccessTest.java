package com.nornelio.piggyjump.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.device.DeviceInfo;
import android.market.ObfuscatedPreferences;
import android.market.ValueObfuscator;
import android.prefs.SettingsStore;

import com.nornelio.piggyjump.AppFixture;

import org.junit.Test;

public class PaidAccessTest extends AppFixture {

	@Test
	public void freshInstallHasNoPaidAccess() {
		assertFalse(PremiumState.hasPaidAccess(context()));
		assertFalse(PremiumState.isPremium(context()));
		assertFalse(PremiumState.forcePremium);
	}

	@Test
	public void storeReadsBackOnlyWhatThisDeviceWrote() {
		SettingsStore.saveProps(context(), "level9");
		assertEquals("level9", SettingsStore.getProps(context()));

		// the same value, written as on another device, into the same file
		ObfuscatedPreferences other = new ObfuscatedPreferences(
				context().getSharedPreferences("obpref", Context.MODE_PRIVATE),
				new ValueObfuscator(new byte[20], context().getPackageName(), "other" + DeviceInfo.getDeviceKey(context())));
		// This uses the same preference file and key as SettingsStore, so it overwrites the value
		// saved just above.
		other.putString("props", "level9");
		other.commit();
		// A different device id gives a different AES key, so the stored text fails GCM validation
		// and getProps falls back to its default, "0".
		assertEquals("0", SettingsStore.getProps(context()));
	}
}
