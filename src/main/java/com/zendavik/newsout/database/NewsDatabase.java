/*
 * Builds the three stores once on the driver that DatabaseFactory.create passes and hands out
 * those same instances on every call, so FeedRepository's trackers and the tests reach one set of
 * objects.
 */
package com.zendavik.newsout.database;

import com.zendavik.newsout.ArticleTracker;
import com.zendavik.newsout.Database;
import com.zendavik.newsout.EventTracker;
import com.zendavik.newsout.UserQueries;

/**
 * Database's implementation: the item store, the user's settings and the folder/feed store, all on
 * one driver.
 */
final class NewsDatabase implements Database {
  private final ItemQueriesImpl itemQueries;

  private final UserQueriesImpl userQueries;

  private final FeedStoreQueriesImpl feedStoreQueries;

  NewsDatabase(b.b.a.g.b_2 driver) {
    // The item store alone also receives this database.
    this.itemQueries = new ItemQueriesImpl(this, driver);
    this.userQueries = new UserQueriesImpl(driver);
    this.feedStoreQueries = new FeedStoreQueriesImpl(driver);
  }

  /**
   * The same item store as itemQueries(), typed as ItemQueriesImpl rather than ArticleTracker.
   */
  public ItemQueriesImpl getItemQueries() {
    return itemQueries;
  }

  @Override
  public UserQueries userQueries() {
    return userQueries;
  }

  @Override
  public ArticleTracker itemQueries() {
    return itemQueries;
  }

  @Override
  public EventTracker feedStoreQueries() {
    return feedStoreQueries;
  }
}
