/*
 * A mutable holder for one relationship entry, made of an id, a label and a direct-relation flag
 * stored as an Integer.
 */
package org.fenvaren.forex.data.api.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GetRelationshipResponse {
    private Integer IS_RELATION_DIRECT;
    private String RELATIONSHIP;
    private Integer RELATIONSHIPID;

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three fields get defaults: RELATIONSHIPID 0,
     * RELATIONSHIP "" and IS_RELATION_DIRECT 0, rather than null.
     */
    public GetRelationshipResponse() {
        this(null, null, null, 7, null);
    }

    public GetRelationshipResponse(Integer relationshipId, String relationship, Integer isRelationDirect) {
        this.RELATIONSHIPID = relationshipId;
        this.RELATIONSHIP = relationship;
        this.IS_RELATION_DIRECT = isRelationDirect;
    }

    /**
     * Each set mask bit replaces its argument with a default. Bit 1 gives the id 0, bit 2 gives
     * the label "" and bit 4 gives the flag 0. For example, mask 2 keeps the passed id and flag
     * but forces the label to "". The marker argument is ignored.
     */
    public GetRelationshipResponse(Integer relationshipId, String relationship, Integer isRelationDirect, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.valueOf(0) : relationshipId, (mask & 2) != 0 ? "" : relationship, (mask & 4) != 0 ? Integer.valueOf(0) : isRelationDirect);
    }

    public final Integer getIS_RELATION_DIRECT() {
        return this.IS_RELATION_DIRECT;
    }

    public final String getRELATIONSHIP() {
        return this.RELATIONSHIP;
    }

    public final Integer getRELATIONSHIPID() {
        return this.RELATIONSHIPID;
    }

    public final void setIS_RELATION_DIRECT(Integer isRelationDirect) {
        this.IS_RELATION_DIRECT = isRelationDirect;
    }

    public final void setRELATIONSHIP(String relationship) {
        this.RELATIONSHIP = relationship;
    }

    public final void setRELATIONSHIPID(Integer relationshipId) {
        this.RELATIONSHIPID = relationshipId;
    }
}
