// Stand-in for AndroidAutoSize's marker interface (me.jessyan:autosize, not served by Maven):
// an Activity implementing it asks not to be density-adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
