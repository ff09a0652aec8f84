package com.jalbedor.baselibrary.bean;

/**
 * The music switch read by ApiUtils.getAppSwtichMusic.
 */
public class AppSwitchMusicInfo {

    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
