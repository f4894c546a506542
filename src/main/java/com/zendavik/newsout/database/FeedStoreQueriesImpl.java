package com.zendavik.newsout.database;

import c.w;
import com.zendavik.newsout.EventTracker;

/**
 * The folder/feed store: the feed table, a row for each folder (isFolder 1, folderId its own id)
 * and for each feed (isFolder 0) with its unread count.
 */
final class FeedStoreQueriesImpl implements EventTracker {
  private final b.b.a.g.b_2 driver;

  FeedStoreQueriesImpl(b.b.a.g.b_2 driver) {
    this.driver = driver;
  }

  @Override
  public void onFolderDeleted(long folderId) {
    // The folder's own row and its feeds' rows all carry its id as folderId.
    driver.b(null, "DELETE FROM feed\nWHERE folderId = ?1", 1, statement -> {
      statement.a(1, folderId);
      return w.a;
    });
  }

  @Override
  public void onFeedDeleted(long feedId) {
    driver.b(null, "DELETE FROM feed\nWHERE id = ?1 AND isFolder = 0", 1, statement -> {
      statement.a(1, feedId);
      return w.a;
    });
  }

  @Override
  public void trackRename(String name, long folderId) {
    driver.b(null, "UPDATE feed\nSET title = ?1\nWHERE id = ?2 AND isFolder = 1", 2, statement -> {
      statement.a(1, name);
      statement.a(2, folderId);
      return w.a;
    });
  }

  @Override
  public void reset() {
    driver.b(null, "UPDATE feed\nSET unreadCount = 0", 0, null);
  }

  @Override
  public void markFeedAsRead(long feedId, long type) {
    driver.b(null, "UPDATE feed\nSET unreadCount = 0\nWHERE id = ?1 AND isFolder = ?2", 2, statement -> {
      statement.a(1, feedId);
      statement.a(2, type);
      return w.a;
    });
  }

  @Override
  public void trackRead(long feedId, long read) {
    // Only an item that was not read yet lowers the feed's count.
    driver.b(null, "UPDATE feed\nSET unreadCount = unreadCount - 1\nWHERE id = ?1 AND isFolder = 0 AND ?2 = 0 AND unreadCount > 0", 2, statement -> {
      statement.a(1, feedId);
      statement.a(2, read);
      return w.a;
    });
  }

  @Override
  public void insert(long id, long isFolder, String title, long folderId, long unreadCount) {
    driver.b(null, "INSERT OR REPLACE INTO feed(id, isFolder, title, folderId, unreadCount)\nVALUES (?1, ?2, ?3, ?4, ?5)", 5, statement -> {
      statement.a(1, id);
      statement.a(2, isFolder);
      statement.a(3, title);
      statement.a(4, folderId);
      statement.a(5, unreadCount);
      return w.a;
    });
  }
}
