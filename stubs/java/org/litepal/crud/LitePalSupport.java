// Stand-in for LitePal's LitePalSupport: a row of the table named after its class.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the row and keeps its id. */
    public boolean save() {
        // This always inserts a new row; LitePal updates the row when the object was already
        // saved.
        baseObjId = LitePal.insert(this);
        return baseObjId > 0;
    }
}
