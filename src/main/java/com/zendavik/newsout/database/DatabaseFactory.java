package com.zendavik.newsout.database;

import c.i0.e_2;
import com.zendavik.newsout.Database;

/**
 * Database.Companion's schema and create. The owner is Database's class, which both receive.
 */
public final class DatabaseFactory {
  private DatabaseFactory() {
  }

  /**
   * Creates the tables on a new database file. The item columns keep the order that the row
   * mappers read; creationDate holds the text of datetime('now'). The user table holds its one
   * row.
   */
  public static b.b.a.g.b_2.b_3 schema(e_2 owner) {
    return driver -> {
      driver.b(null, "CREATE TABLE item (\n  id INTEGER PRIMARY KEY,\n  guidHash TEXT NOT NULL,\n  feedId INTEGER NOT NULL,\n  title TEXT NOT NULL,\n  imageUrl TEXT NOT NULL,\n  url TEXT NOT NULL,\n  isUnread INTEGER NOT NULL,\n  isFolder INTEGER NOT NULL,\n  isStarred INTEGER NOT NULL,\n  creationDate TEXT NOT NULL\n)", 0, null);
      driver.b(null, "CREATE TABLE user (\n  sorting INTEGER NOT NULL,\n  folderTop INTEGER NOT NULL,\n  lastFeedFetch INTEGER NOT NULL,\n  lastStarredFetch INTEGER NOT NULL\n)", 0, null);
      driver.b(null, "INSERT INTO user(sorting, folderTop, lastFeedFetch, lastStarredFetch)\nVALUES (0, 0, 0, 0)", 0, null);
      driver.b(null, "CREATE TABLE feed (\n  id INTEGER NOT NULL,\n  isFolder INTEGER NOT NULL,\n  title TEXT NOT NULL,\n  folderId INTEGER NOT NULL,\n  unreadCount INTEGER NOT NULL,\n  PRIMARY KEY (id, isFolder)\n)", 0, null);
    };
  }

  public static Database create(e_2 owner, b.b.a.g.b_2 driver) {
    return new NewsDatabase(driver);
  }
}
