/*
 * Holds one news feed as seven immutable values (id, URL, title, folder id, favicon link, unread
 * count and ordering) and builds such objects from decoded input. FeedSerializer's descriptor
 * fixes an index, 0 to 6, for each element name. Its decoding method reads elements by index,
 * records each index it sees as a bit in a mask, and passes the values and the mask to the seen0
 * constructor, which puts defaults in place of absent fields. Long fields default to -1 and
 * strings to an empty string, the same values the no-argument and mask constructors give.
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

public final class NextcloudNewsFeed {
    /**
     * Shared instance through which callers reach the single FeedSerializer.
     */
    public static final Companion Companion = new Companion(null);

    private final long id;
    private final String url;
    private final String title;
    private final long folderId;
    private final String faviconLink;
    private final long unreadCount;
    private final long ordering;

    public NextcloudNewsFeed(long id, String url, String title, long folderId, String faviconLink, long unreadCount, long ordering) {
        k.b(url, "url");
        k.b(title, "title");
        k.b(faviconLink, "faviconLink");
        this.id = id;
        this.url = url;
        this.title = title;
        this.folderId = folderId;
        this.faviconLink = faviconLink;
        this.unreadCount = unreadCount;
        this.ordering = ordering;
    }

    // Every parameter whose bit is set in mask takes its default value.
    public NextcloudNewsFeed(long id, String url, String title, long folderId, String faviconLink, long unreadCount, long ordering, int mask, g marker) {
        // For example, mask 33 (bits 1 and 32) gives id -1 and unreadCount -1 while the other five
        // arguments are kept; mask 127 gives the same object as the no-argument constructor.
        this((mask & 1) != 0 ? -1L : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? -1L : folderId,
                (mask & 16) != 0 ? "" : faviconLink, (mask & 32) != 0 ? -1L : unreadCount, (mask & 64) != 0 ? -1L : ordering);
    }

    /**
     * Uses the same defaults as the seen0 constructor for fields absent from input, so a feed
     * built with no data and one decoded from an empty element list hold equal values.
     */
    public NextcloudNewsFeed(){
        this(-1,"","",-1,"",-1,-1);
    }

    public final String getFaviconLink() {
        return this.faviconLink;
    }

    public final long getFolderId() {
        return this.folderId;
    }

    public final long getId() {
        return this.id;
    }

    public final long getOrdering() {
        return this.ordering;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares the same seven fields that hashCode combines; identity returns true early, and any
     * non-feed argument, including null, returns false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NextcloudNewsFeed) {
                NextcloudNewsFeed item = (NextcloudNewsFeed) other;
                if ((this.id == item.id)
                        && k.a(this.url, item.url)
                        && k.a(this.title, item.title)
                        && (this.folderId == item.folderId)
                        && k.a(this.faviconLink, item.faviconLink)
                        && (this.unreadCount == item.unreadCount)
                        && (this.ordering == item.ordering)
                ) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public final long getUnreadCount() {
        return this.unreadCount;
    }

    public int hashCode() {
        long id = this.id;
        String url = this.url;
        // Each long is folded to an int as (int)(v ^ v >>> 32) and each step multiplies the
        // running value by 31; a null string counts as 0. For id 1 and an empty url: (1 * 31 + 0)
        // * 31 = 961.
        int hash = (((((int) (id ^ id >>> 32)) * 31) + (url != null ? url.hashCode() : 0)) * 31);
        String title = this.title;
        int hash2 = ((hash + (title != null ? title.hashCode() : 0)) * 31);
        long folderId = this.folderId;
        String faviconLink = this.faviconLink;
        hash2 = ((hash2 + (int) (folderId ^ folderId >>> 32)) * 31) + (faviconLink != null ? faviconLink.hashCode() : 0);
        long unreadCount = this.unreadCount;
        long ordering = this.ordering;
        // The last two longs are mixed in the same way, so all seven fields affect the result in
        // declaration order.
        return (((hash2 * 31) + (int) (unreadCount ^ unreadCount >>> 32)) * 31) + (int) (ordering ^ ordering >>> 32);
    }

    /**
     * A default feed prints as NextcloudNewsFeed(id=-1, url=, title=, folderId=-1, faviconLink=,
     * unreadCount=-1, ordering=-1).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NextcloudNewsFeed(id=");
        sb.append(id);
        sb.append(", url=");
        sb.append(url);
        sb.append(", title=");
        sb.append(title);
        sb.append(", folderId=");
        sb.append(folderId);
        sb.append(", faviconLink=");
        sb.append(faviconLink);
        sb.append(", unreadCount=");
        sb.append(unreadCount);
        sb.append(", ordering=");
        sb.append(ordering);
        sb.append(")");
        return sb.toString();
    }

    /**
     * A single instance per class; the descriptor is built once in the static block and shared by
     * every decode.
     */
    public static final class FeedSerializer implements n {
        public static final FeedSerializer INSTANCE = new FeedSerializer();
        private static final d.c.n descriptor;

        static {
            // The order in which the names are added sets their indices 0 to 6, which the switch
            // in the decoding method and the array returned by a() both rely on; reordering them
            // here means reordering both.
            n0 desc = new n0("com.zendavik.newsout.models.NextcloudNewsFeed", INSTANCE);
            desc.a("id", true);
            desc.a("url", true);
            desc.a("title", true);
            desc.a("folderId", true);
            desc.a("faviconLink", true);
            desc.a("unreadCount", true);
            desc.a("ordering", true);
            descriptor = desc;
        }

        private FeedSerializer() {
        }

        @Override
        public d.c.n b() {
            return descriptor;
        }

        public NextcloudNewsFeed a(d.c.d_2 decoder, NextcloudNewsFeed old) {
            k.b(decoder, "decoder");
            k.b(old, "old");
            n.a_2.a(this, decoder, old);
            throw null;
        }

        @Override
        public Object a(d.c.d_2 decoder, Object old) {
            a(decoder, (NextcloudNewsFeed) old);
            throw null;
        }

        @Override
        public h<?>[] a() {
            // Array positions line up with descriptor indices: c0.b sits at 0, 3, 5 and 6, where
            // the long fields are, and r0.b sits at 1, 2 and 4, where the string fields are.
            return new h[]{c0.b, r0.b, r0.b, c0.b, r0.b, c0.b, c0.b};
        }

        @Override
        public NextcloudNewsFeed a(d.c.d_2 decoder) {
            k.b(decoder, "decoder");
            d.c.n localDesc = descriptor;
            d.c.b_2 input = decoder.a(localDesc);
            String url = null;
            String title = null;
            String faviconLink = null;
            long id = 0L;
            long folderId = 0L;
            long unreadCount = 0L;
            boolean seenStartOfItem = false;
            long ordering = 0L;
            // Bit i (value 1 << i) is set once element i has been read; the seen0 constructor
            // reads the same bits to choose between decoded values and defaults.
            int bitMask0 = 0;
            while (true) {
                // A fresh index is taken on each pass: 0 to 6 reads one element, -1 finishes, -2
                // reads all seven in a row, and any other value throws.
                int index = input.a(localDesc);
                switch (index) {
                    // -2: all elements follow in order, so each case falls through to the next
                    case -2:
                        seenStartOfItem = true;
                    case 0:
                        id = input.c(localDesc, 0);
                        bitMask0 |= 1;
                        // In index-by-index mode this break leaves only the switch, so the while
                        // loop asks for the next index; after -2 the check fails and control falls
                        // into the next case.
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 1:
                        url = input.b(localDesc, 1);
                        bitMask0 |= 2;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 2:
                        title = input.b(localDesc, 2);
                        bitMask0 |= 4;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 3:
                        folderId = input.c(localDesc, 3);
                        bitMask0 |= 8;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 4:
                        faviconLink = input.b(localDesc, 4);
                        bitMask0 |= 16;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 5:
                        unreadCount = input.c(localDesc, 5);
                        bitMask0 |= 32;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case 6:
                        ordering = input.c(localDesc, 6);
                        bitMask0 |= 64;
                        if (!seenStartOfItem) {
                            break;
                        }
                    case -1:
                        input.b(localDesc);
                        // For example, indices 3, 1, then -1 give bitMask0 = 8 | 2 = 10, so
                        // folderId and url come from the input and the other five fields take
                        // their defaults.
                        return new NextcloudNewsFeed(bitMask0, id, url, title, folderId, faviconLink, unreadCount, ordering, null);
                    default:
                        // Any index outside -2 to 6 ends decoding with z, which carries that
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

        public final h<NextcloudNewsFeed> serializer() {
            return FeedSerializer.INSTANCE;
        }
    }

    // Fields whose bit is missing in seen0 were not in the input and take their defaults.
    public NextcloudNewsFeed(int seen0, long id, String url, String title, long folderId, String faviconLink, long unreadCount, long ordering, q serializationConstructorMarker) {
        // With seen0 = 127 every decoded value is kept; with seen0 = 0 the object equals one from
        // the no-argument constructor.
        if((seen0 & 1) != 0){
            this.id = id;
        }else{
            this.id = -1L;
        }
        if((seen0 & 2) != 0){
            this.url = url;
        }else{
            this.url = "";
        }
        if((seen0 & 4) != 0){
            this.title = title;
        }else{
            this.title = "";
        }
        if((seen0 & 8) != 0){
            this.folderId = folderId;
        }else{
            this.folderId = -1L;
        }
        if((seen0 & 16) != 0){
            this.faviconLink = faviconLink;
        }else{
            this.faviconLink = "";
        }
        if((seen0 & 32) != 0){
            this.unreadCount = unreadCount;
        }else{
            this.unreadCount = -1L;
        }
        if((seen0 & 64) != 0){
            this.ordering = ordering;
        }else{
            this.ordering = -1L;
        }
    }
}
