/*
 * Holds one news item (id, guid hash, URL, title, body, unread and starred flags, and feed id) and
 * builds it from decoded input. ItemSerializer's descriptor assigns indices 0 to 7 in that order.
 * The decoding loop reads elements by index into locals, sets bit 1 << i for each index i it sees,
 * and hands the values and the mask to the seen0 constructor. That constructor keeps the flagged
 * values and otherwise uses 0 for longs, an empty string for text, true for unread and false for
 * starred. The no-argument constructor yields the same defaults, and Companion.serializer returns
 * the single ItemSerializer.
 */
package com.zendavik.newsout.nextcloud;

import c.d0.d.g;
import c.d0.d.k;

import d.c.c0.c0;
import d.c.c0.e_2;
import d.c.c0.n;
import d.c.c0.n0;
import d.c.c0.r0;
import d.c.h;
import d.c.q;
import d.c.z;

public final class NextcloudNewsItem {
    public static final Companion Companion = new Companion(null);

    private long id;
    private final String guidHash;
    private final String url;
    private final String title;
    private final String body;
    private boolean unread;
    private boolean starred;
    private long feedId;

    /**
     * unread must be set to true here because Java would otherwise leave it false; this keeps the
     * result equal to the defaults the seen0 constructor uses for an empty decode.
     */
    public NextcloudNewsItem() {
        this.guidHash = "";
        this.url = "";
        this.title = "";
        this.body = "";
        this.unread = true;
    }

    public final String getBody() {
        return this.body;
    }

    public final long getFeedId() {
        return this.feedId;
    }

    public final String getGuidHash() {
        return this.guidHash;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean isStarred() {
        return this.starred;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isUnread() {
        return this.unread;
    }

    public final String getUrl() {
        return this.url;
    }


    public static final class ItemSerializer implements n {
        public static final ItemSerializer INSTANCE = new ItemSerializer();
        private static final d.c.n descriptor;

        static {
            // The order of these names fixes indices 0 to 7; the switch cases, the bit values and
            // the array from a() all follow it.
            n0 desc = new n0("com.zendavik.newsout.models.NextcloudNewsItem", INSTANCE);
            desc.a("id", true);
            desc.a("guidHash", true);
            desc.a("url", true);
            desc.a("title", true);
            desc.a("body", true);
            desc.a("unread", true);
            desc.a("starred", true);
            desc.a("feedId", true);
            descriptor = desc;
        }

        private ItemSerializer() {
        }

        @Override
        public d.c.n b() {
            return descriptor;
        }

        public NextcloudNewsItem a(d.c.d_2 decoder, NextcloudNewsItem old) {
            k.b(decoder, "decoder");
            k.b(old, "old");
            n.a_2.a(this, decoder, old);
            throw null;
        }

        @Override
        public Object a(d.c.d_2 decoder, Object old) {
            a(decoder, (NextcloudNewsItem) old);
            throw null;
        }

        @Override
        public h<?>[] a() {
            // Slots 0 and 7 hold the long serializer (id, feedId), slots 1 to 4 the string
            // serializer (guidHash, url, title, body), and slots 5 and 6 the boolean serializer
            // (unread, starred), matching the descriptor indices.
            h[] serializers = new h[8];
            serializers[0] = c0.b;
            r0 stringSerializer = r0.b;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            e_2 booleanSerializer = e_2.b;
            serializers[5] = booleanSerializer;
            serializers[6] = booleanSerializer;
            serializers[7] = c0.b;
            return serializers;
        }

        @Override
        public NextcloudNewsItem a(d.c.d_2 decoder) {
            k.b(decoder, "decoder");
            d.c.n localDesc = descriptor;
            d.c.b_2 input = decoder.a(localDesc);
            long feedId = 0L;
            String guidHash = null;
            String url = null;
            String title = null;
            String body = null;
            // The locals start at zero values, but only those whose bit gets set are used by the
            // seen0 constructor, so unread still ends up true when absent.
            boolean unread = false;
            boolean starred = false;
            long id = 0L;
            boolean seenStartOfItem = false;
            // All eight elements seen gives 255; the highest bit, 128, marks feedId.
            int bitMask0 = 0;
            while (true) {
                int index = input.a(localDesc);
                switch (index) {
                    // -2: all elements follow in order, so each case falls through to the next
                    case -2:
                        seenStartOfItem = true;
                    case 0:
                        id = input.c(localDesc, 0);
                        bitMask0 |= 1;
                        // Reading by index, break goes back to the loop for the next index; after
                        // -2 every case runs in turn down to -1.
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 1:
                        guidHash = input.b(localDesc, 1);
                        bitMask0 |= 2;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 2:
                        url = input.b(localDesc, 2);
                        bitMask0 |= 4;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 3:
                        title = input.b(localDesc, 3);
                        bitMask0 |= 8;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 4:
                        body = input.b(localDesc, 4);
                        bitMask0 |= 16;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 5:
                        // Indices 5 and 6 are read with a different accessor than the string
                        // fields because they hold the two boolean flags.
                        unread = input.a(localDesc, 5);
                        bitMask0 |= 32;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 6:
                        starred = input.a(localDesc, 6);
                        bitMask0 |= 64;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 7:
                        feedId = input.c(localDesc, 7);
                        bitMask0 |= 128;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case -1:
                        input.b(localDesc);
                        // For example, indices 7 then -1 give bitMask0 = 128, so the item gets its
                        // feedId from input, unread stays true, and the other fields are empty or
                        // zero.
                        return new NextcloudNewsItem(bitMask0, id, guidHash, url, title, body, unread, starred, feedId, null);
                    default:
                        // Any index outside -2 to 7 ends decoding with z, which carries the
                        // offending index.
                        throw new z(index);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }

        public final h<NextcloudNewsItem> serializer() {
            return ItemSerializer.INSTANCE;
        }
    }

    // Fields whose bit is missing in seen0 were not in the input and take their defaults.
    public NextcloudNewsItem(int seen0, long id, String guidHash, String url, String title, String body, boolean unread, boolean starred, long feedId, q serializationConstructorMarker) {
        if((seen0 & 1) == 0){
            this.id = 0;
        }else{
            this.id = id;
        }
        if((seen0 & 2) != 0){
            this.guidHash = guidHash;
        }else{
            this.guidHash = "";
        }
        if((seen0 & 4) != 0){
            this.url = url;
        }else{
            this.url = "";
        }
        if((seen0 & 8) != 0){
            this.title = title;
        }else{
            this.title = "";
        }
        if((seen0 & 16) != 0){
            this.body = body;
        }else{
            this.body = "";
        }
        // unread defaults to true while starred defaults to false, so an item whose input lacks
        // both counts as unread and not starred.
        if((seen0 & 32) != 0){
            this.unread = unread;
        }else{
            this.unread = true;
        }
        if((seen0 & 64) != 0){
            this.starred = starred;
        }else{
            this.starred = false;
        }
        if((seen0 & 128) != 0){
            this.feedId = feedId;
        }else{
            this.feedId =0;
        }
    }
}
