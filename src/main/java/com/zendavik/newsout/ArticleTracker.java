package com.zendavik.newsout;

/**
 * The item store as the app's jobs reach it (Database.itemQueries()).
 */
public interface ArticleTracker extends ItemQueries {
   /**
    * The unread and starred counts of the items that selectAllByFeedIdAndType lists for the feed
    * and type.
    */
   default Api.ArticleStats articleStatsForFeed(long feedId, long type) {
      long unread = 0;
      long starred = 0;
      for (NewsItem item : selectAllByFeedIdAndType(feedId, type).b()) {
         if (item.isUnread() == 1) {
            unread++;
         }
         if (item.isStarred() == 1) {
            starred++;
         }
      }
      return new Api.ArticleStats(unread, starred);
   }
}
