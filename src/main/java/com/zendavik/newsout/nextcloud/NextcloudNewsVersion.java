/*
 * Wraps a single version string, which may be null, and builds it from decoded input.
 * VersionSerializer's descriptor registers one element, version, at index 0. Its decoding loop
 * reads that element, notes it in bit 0 of a mask, and passes the value and the mask to the seen0
 * constructor, which leaves version null when the bit is missing. equals, hashCode and toString
 * all depend only on version, and Companion.serializer returns the one VersionSerializer instance.
 */
package com.zendavik.newsout.nextcloud;

import c.d0.d.g;
import c.d0.d.k;

import d.c.c0.l0;
import d.c.c0.n;
import d.c.c0.n0;
import d.c.c0.r0;
import d.c.h;
import d.c.q;
import d.c.z;

public final class NextcloudNewsVersion {
    public static final Companion Companion = new Companion(null);

    /**
     * The only field and the only nullable one; null is the default on every construction path
     * that lacks a value.
     */
    private String version;

    public NextcloudNewsVersion(){
        // Delegates with null, so a version built with no arguments equals one decoded from input
        // that lacks the element.
        this(null);
    }

    // The version takes its default (null) when bit 0 of mask is set.
    public NextcloudNewsVersion(String version, int mask, g marker) {
        // For example, mask 1 gives null whatever string is passed, while mask 0 keeps the
        // argument.
        this((mask & 1) != 0 ? null : version);
    }

    public NextcloudNewsVersion(String version) {
        this.version = version;
    }

    public boolean equals(Object o) {
        if (this != o) {
            // Two versions are equal when k.a accepts their version values; any other type, or
            // null, gives false.
            if (!(o instanceof NextcloudNewsVersion) || !k.a(this.version, ((NextcloudNewsVersion) o).version)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        String str = this.version;
        // A null version hashes to 0; otherwise the string's own hash is returned.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NextcloudNewsVersion(version=");
        sb.append(this.version);
        sb.append(")");
        return sb.toString();
    }

    public static final class VersionSerializer implements n {
        public static final VersionSerializer INSTANCE = new VersionSerializer();
        private static final d.c.n descriptor;

        static {
            n0 desc = new n0("com.zendavik.newsout.models.NextcloudNewsVersion", INSTANCE);
            desc.a("version", true);
            descriptor = desc;
        }

        private VersionSerializer() {
        }

        @Override
        public d.c.n b() {
            return descriptor;
        }

        public NextcloudNewsVersion a(d.c.d_2 decoder, NextcloudNewsVersion old) {
            k.b(decoder, "decoder");
            k.b(old, "old");
            n.a_2.a(this, decoder, old);
            throw null;
        }

        @Override
        public Object a(d.c.d_2 decoder, Object old) {
            a(decoder, (NextcloudNewsVersion) old);
            throw null;
        }

        @Override
        public h<?>[] a() {
            // Element 0's serializer is built by wrapping r0.b with l0.b rather than using r0.b
            // directly as the other model classes do.
            return new h[]{l0.b(r0.b)};
        }

        @Override
        public NextcloudNewsVersion a(d.c.d_2 decoder) {
            k.b(decoder, "decoder");
            d.c.n localDesc = descriptor;
            d.c.b_2 input = decoder.a(localDesc);
            String version = null;
            int bitMask0 = 0;
            boolean seenStartOfItem = false;
            while (true) {
                int index = input.a(localDesc);
                switch (index) {
                    // -2: all elements follow in order, so the case falls through to the end
                    case -2:
                        seenStartOfItem = true;
                    case 0:
                        r0 stringSerializer = r0.b;
                        // If bit 0 is already set, the element has been read before, so the
                        // earlier value is passed along to the four-argument call; the first read
                        // uses the three-argument form.
                        version = (bitMask0 & 1) != 0 ? input.b(localDesc, 0, stringSerializer, version) : input.a(localDesc, 0, stringSerializer);
                        bitMask0 |= 1;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case -1:
                        input.b(localDesc);
                        // For example, indices 0 then -1 give bitMask0 = 1 and keep the decoded
                        // string; -1 alone gives 0 and a null version.
                        return new NextcloudNewsVersion(bitMask0, version, null);
                    default:
                        // Any index other than -2, 0 or -1 ends decoding with z, which carries the
                        // index.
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

        public final h<NextcloudNewsVersion> serializer() {
            return VersionSerializer.INSTANCE;
        }
    }

    // The version is null when its bit is missing in seen0.
    public NextcloudNewsVersion(int seen0, String version, q serializationConstructorMarker) {
        if((seen0 & 1) != 0){
            this.version = version;
        }else{
            this.version = null;
        }
    }
}
