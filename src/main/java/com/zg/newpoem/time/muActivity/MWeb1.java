/*
 * Declares no members, so it behaves exactly as MWeb.
 */
package com.zg.newpoem.time.muActivity;

import com.facebook.mu.MWeb;

public class MWeb1 extends MWeb {
}
