/*
 * Base for ThreadUtils background tasks whose result is a String.
 */
package com.example.a14409.overtimerecord.network;

import com.blankj.utilcode.util.ThreadUtils;

abstract class StringTask extends ThreadUtils.SimpleTask<String> {

}
