package com.qq.gdt.action;

/**
 * Stand-in for Tencent GDT action's privacy controller: what the library may read of the phone.
 */
public interface PrivateController {
    boolean isCanUsePhoneState();

    String getDevImei();
}
