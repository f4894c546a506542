package com.zendavik.newsout;

/**
 * The app's local store of folders and feeds with their unread counts
 * (Database.feedStoreQueries()). A folder's row has isFolder 1 and its own id as folderId; a feed's
 * has isFolder 0.
 */
public interface EventTracker {
   void onFolderDeleted(long folderId);

   void onFeedDeleted(long feedId);

   void trackRename(String name, long folderId);

   void reset();

   void markFeedAsRead(long feedId, long type);

   void trackRead(long feedId, long read);

   void insert(long id, long isFolder, String title, long folderId, long unreadCount);
}
