/*
 * A generic response envelope with a list of Response entries and two payload slots, Result1 and
 * ResultSet, that share the type T. Each field stays null until its setter is called.
 */
package org.fenvaren.forex.data.api.response;

import java.util.ArrayList;

public final class APIResponse<T> {
    private ArrayList<Response> Response;
    private T Result1;
    private T ResultSet;

    public final ArrayList<Response> getResponse() {
        return this.Response;
    }

    public final T getResult1() {
        return this.Result1;
    }

    public final T getResultSet() {
        return this.ResultSet;
    }

    public final void setResponse(ArrayList<Response> arrayList) {
        this.Response = arrayList;
    }

    public final void setResult1(T t) {
        this.Result1 = t;
    }

    public final void setResultSet(T t) {
        this.ResultSet = t;
    }
}
