package com.welvador.casa.callbacks;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface ToolBarBackBtnCallBack {

    /**
     * It will be used to notify back button on toolbar click
     */
    void onToolBarBackBtnClick();
}
