package com.zg.newpoem.time.utlis;

/**
 * Only the type of an unused field (InfoMActivity, InfoNoPageTitleActivity); nothing calls it.
 */
public class SnapShotListenerManager {
}
