/*
 * The item store's reads and writes, which ArticleTracker extends and NewsDatabase serves through
 * one object; in DatabaseTest the item lists come highest id first.
 */
package com.zendavik.newsout;

import b.b.a.a_2;

/**
 * The item store. type is the isFolder column: 0 lists a feed's items, 1 a folder's.
 */
public interface ItemQueries extends b.b.a.d_2 {
   a_2<NewsItem> selectAllByFeedIdAndType(long feedId, long type);

   a_2<FeedId> selectMaxFeedIdByFeedIdAndType(long feedId, long type);

   a_2<MinId> selectMinIdByFeedIdAndType(long feedId, long type);

   a_2<NewsItem> selectStarredItems();

   a_2<NewsItem> selectUnread();

   /**
    * title is a pattern for the whole title with % wildcards: "%rust%" finds two items in
    * DatabaseTest, plain "rust" none.
    */
   a_2<NewsItem> searchByFeedIdAndType(long feedId, long type, String title);

   a_2<ItemId> selectMaxItemId();

   a_2<Long> countStarred();

   void markRead(long id);

   void markStarred(long id);

   void unstar(long id);

   void markAllRead();

   void markReadByFeedIdAndType(long feedId, long type);

   void deleteOldUnstarred();

   void clear();

   void insert(Long id, String guidHash, long feedId, String title, String imageUrl, String url,
         long isUnread, long isFolder, long isStarred);
}
