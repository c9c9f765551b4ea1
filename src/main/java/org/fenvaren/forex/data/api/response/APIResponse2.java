/*
 * A generic response envelope with a list of Response entries and one payload slot, Result1, of
 * type T. Both stay null until set.
 */
package org.fenvaren.forex.data.api.response;

import java.util.ArrayList;

public final class APIResponse2<T> {
    private ArrayList<Response> Response;
    private T Result1;

    public final ArrayList<Response> getResponse() {
        return this.Response;
    }

    public final T getResult1() {
        return this.Result1;
    }

    public final void setResponse(ArrayList<Response> arrayList) {
        this.Response = arrayList;
    }

    public final void setResult1(T t) {
        this.Result1 = t;
    }
}
