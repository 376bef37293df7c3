/*
 * Holds one menu resource id, which is passed to MenuInflater.inflate together with the target
 * Menu.
 */
package com.example.izaodao_app;

public final class R$menu {
    public static final int main = 2131492864;
}
