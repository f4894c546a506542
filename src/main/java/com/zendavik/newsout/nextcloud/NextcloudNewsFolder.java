/*
 * Holds a news folder's id and name and builds one from decoded input. FolderSerializer's
 * descriptor gives id index 0 and name index 1. Its decoding loop reads those elements by index,
 * marks each one in a bit mask, and passes both values with the mask to the seen0 constructor.
 * That constructor uses 0 for a missing id and an empty string for a missing name.
 * Companion.serializer hands out the one FolderSerializer instance.
 */
package com.zendavik.newsout.nextcloud;

import c.d0.d.g;
import c.d0.d.k;

import d.c.c0.c0;
import d.c.c0.n;
import d.c.c0.n0;
import d.c.c0.r0;
import d.c.h;
import d.c.q;
import d.c.z;

public final class NextcloudNewsFolder {
    public static final Companion Companion = new Companion(null);

    private long id;
    private final String name;

    /**
     * id keeps Java's default of 0, the same default the seen0 constructor uses, so an empty
     * decode and this constructor agree.
     */
    public NextcloudNewsFolder(){
        this.name = "";
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public static final class FolderSerializer implements n {
        public static final FolderSerializer INSTANCE = new FolderSerializer();
        private static final d.c.n descriptor;

        static {
            // Element order here sets id to index 0 and name to index 1, matching the switch cases
            // and the serializer array.
            n0 desc = new n0("com.zendavik.newsout.models.NextcloudNewsFolder", INSTANCE);
            desc.a("id", true);
            desc.a("name", true);
            descriptor = desc;
        }

        private FolderSerializer() {
        }

        @Override
        public d.c.n b() {
            return descriptor;
        }

        public NextcloudNewsFolder a(d.c.d_2 decoder, NextcloudNewsFolder old) {
            k.b(decoder, "decoder");
            k.b(old, "old");
            n.a_2.a(this, decoder, old);
            throw null;
        }

        @Override
        public Object a(d.c.d_2 decoder, Object old) {
            a(decoder, (NextcloudNewsFolder) old);
            throw null;
        }

        @Override
        public h<?>[] a() {
            // Position 0 holds the serializer for the long id and position 1 the one for the
            // string name, matching the descriptor order.
            return new h[]{c0.b, r0.b};
        }

        @Override
        public NextcloudNewsFolder a(d.c.d_2 decoder) {
            k.b(decoder, "decoder");
            d.c.n localDesc = descriptor;
            d.c.b_2 input = decoder.a(localDesc);
            String name = null;
            long id = 0L;
            boolean seenStartOfItem = false;
            // Bit 1 marks id and bit 2 marks name, so both present gives 3.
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
                        // When reading by index, break returns to the loop for the next index;
                        // after -2 both cases run in a row and control reaches -1.
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 1:
                        name = input.b(localDesc, 1);
                        bitMask0 |= 2;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case -1:
                        input.b(localDesc);
                        // For example, indices 1 then -1 give bitMask0 = 2, so the folder keeps
                        // the decoded name and its id stays 0.
                        return new NextcloudNewsFolder(bitMask0, id, name, null);
                    default:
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

        public final h<NextcloudNewsFolder> serializer() {
            return FolderSerializer.INSTANCE;
        }
    }

    // Fields whose bit is missing in seen0 were not in the input and take their defaults.
    public NextcloudNewsFolder(int seen0, long id, String name, q serializationConstructorMarker) {
        if((seen0 & 1) == 0){
            this.id = 0;
        }else{
            this.id = id;
        }
        if((seen0 & 2) != 0){
            this.name = name;
        }else{
            this.name = "";
        }
    }
}
