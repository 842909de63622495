/*
 * Offers one static banner hook, showBanner, whose body does nothing.
 */
package com.veltatra;

public class AdmobPlugin {

	static void showBanner() {
	}
}
