// Stand-in for an outside SDK (com.facebook.mu) whose screens the app only subclasses; nothing shows their behaviour.
package com.facebook.mu;

import android.app.Activity;

public class MWeb extends Activity {
}
