/*
 * An Activity subclass with an empty body, so it adds nothing to Activity.
 */
package com.sydatra.android.jjss1;

import android.app.Activity;

public class BaseActivity extends Activity {
}
