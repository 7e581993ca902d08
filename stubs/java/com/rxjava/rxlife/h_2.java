// Stand-in for RxLife's scope: ties a request to the activity that made it.
package com.rxjava.rxlife;

public class h_2 {

    final Object owner;

    private h_2(Object owner) {
        this.owner = owner;
    }

    /** as(owner) */
    public static h_2 c(Object owner) {
        return new h_2(owner);
    }
}
