/*
 * Declares no members, so it behaves exactly as MUp.
 */
package com.zg.newpoem.time.muActivity;

import com.facebook.mu.MUp;

public class MupNews extends MUp {
}
