/*
 * Implements ArticleTracker over the item table. Read methods wrap a constructor singleton or a
 * caller's mapper in a row mapper and return an a_2, and each gets one of nine lists created in
 * the constructor. Parameterized reads are nested classes holding their filter values, and the
 * rest come from b.b.a.b_2.a. Write methods pass an int identifier, the SQL, a placeholder count
 * and a binder to driver.b. They then call a with the same identifier and a supplier that combines
 * all nine lists, fetched through database.getItemQueries(), in nested j.b calls. The type
 * argument is always compared with the isFolder column.
 */
package com.zendavik.newsout.database;

import b.b.a.a_2;
import b.b.a.e_2;
import c.w;
import c.y.j;

import com.zendavik.newsout.ArticleTracker;
import com.zendavik.newsout.FeedId;
import com.zendavik.newsout.ItemId;
import com.zendavik.newsout.MinId;
import com.zendavik.newsout.NewsItem;

import java.util.List;

final class ItemQueriesImpl extends e_2 implements ArticleTracker {
  /**
   * Used only by the write methods' suppliers, which reach the nine lists through
   * database.getItemQueries() rather than through this object's fields.
   */
  private final NewsDatabase database;

  /**
   * Also given to the superclass. Writes use driver.b, the nested classes use driver.a, and the
   * b.b.a.b_2.a calls receive it as an argument.
   */
  private final b.b.a.g.b_2 driver;

  /**
   * Each list comes from its own b.b.a.h.a_2.a() call in the constructor; this one is handed to
   * every SelectAllByFeedIdAndType instance.
   */
  private final List<a_2<?>> feedTypeQueries;

  /**
   * Handed to each title-search instance.
   */
  private final List<a_2<?>> feedTypeSearchQueries;

  /**
   * Passed to b.b.a.b_2.a by selectUnread.
   */
  private final List<a_2<?>> unreadQueries;

  /**
   * Passed to b.b.a.b_2.a by selectStarred.
   */
  private final List<a_2<?>> starredQueries;

  /**
   * Passed to b.b.a.b_2.a by countStarred.
   */
  private final List<a_2<?>> countStarredQueries;

  private final List<a_2<?>> allItemQueries;

  /**
   * Passed to b.b.a.b_2.a by selectMaxIdAll.
   */
  private final List<a_2<?>> maxIdAllQueries;

  /**
   * Handed to each MaxIdQuery.
   */
  private final List<a_2<?>> maxIdQueries;

  /**
   * Handed to each MinIdQuery.
   */
  private final List<a_2<?>> minIdQueries;

  /**
   * All nine list fields are final and set here, before any nested instance can take them.
   */
  public ItemQueriesImpl(NewsDatabase database, b.b.a.g.b_2 driver) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.feedTypeQueries = b.b.a.h.a_2.a();
    this.feedTypeSearchQueries = b.b.a.h.a_2.a();
    this.unreadQueries = b.b.a.h.a_2.a();
    this.starredQueries = b.b.a.h.a_2.a();
    this.countStarredQueries = b.b.a.h.a_2.a();
    this.allItemQueries = b.b.a.h.a_2.a();
    this.maxIdAllQueries = b.b.a.h.a_2.a();
    this.maxIdQueries = b.b.a.h.a_2.a();
    this.minIdQueries = b.b.a.h.a_2.a();
  }

  /**
   * Wraps the caller's ten-argument mapper in FeedRowMapper. The returned object binds feedId and
   * type again each time its a() runs, and its SQL orders rows by id descending.
   */
  public <T> a_2<T> selectAllByFeedIdAndType(long feedId, long type,
      c.d0.c.b_2<? super Long, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super Long, ? super Long, ? super Long, ? super Long, ? extends T> mapper) {
    return new SelectAllByFeedIdAndType<T>(feedId, type, new FeedRowMapper(mapper));
  }

  @Override
  public a_2<NewsItem> selectAllByFeedIdAndType(long feedId, long type) {
    // Default mapping to NewsItem.NewsItemRow through FeedItemConstructor.
    return selectAllByFeedIdAndType(feedId, type, FeedItemConstructor.INSTANCE);
  }

  @Override
  public a_2<FeedId> selectMaxFeedIdByFeedIdAndType(long feedId, long type) {
    // With no row for the feed and type, MAX(id) is SQL NULL, and MaxIdMapper forwards the index-0
    // value to FeedIdConstructor without a check.
    return selectMaxIdByFeedIdAndTypeMapped(feedId, type, FeedIdConstructor.INSTANCE);
  }

  public <T> a_2<T> selectMaxIdByFeedIdAndTypeMapped(long feedId, long type,
      c.d0.c.c_2<? super Long, ? extends T> mapper) {
    // MaxIdMapper turns the Long mapper into a cursor mapper, and MaxIdQuery supplies the SQL and
    // its two bound values.
    return new MaxIdQuery<T>(feedId, type, new MaxIdMapper(mapper));
  }

  @Override
  public a_2<MinId> selectMinIdByFeedIdAndType(long feedId, long type) {
    // Same as the max case, but with MIN(id), MinIdMapper and MinIdConstructor.
    return selectMinIdByFeedIdAndTypeMapped(feedId, type, MinIdConstructor.INSTANCE);
  }

  public <T> a_2<T> selectMinIdByFeedIdAndTypeMapped(long feedId, long type,
      c.d0.c.c_2<? super Long, ? extends T> mapper) {
    return new MinIdQuery<T>(feedId, type, new MinIdMapper(mapper));
  }

  public <T> a_2<T> selectStarred(c.d0.c.b_2<? super Long, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super Long, ? super Long, ? super Long, ? super Long, ? extends T> mapper) {
    // The SQL has no placeholders, so no binder is passed. The arguments are an identifier,
    // starredQueries, the driver, a file name and label, the SQL, and StarredRowMapper around the
    // caller's mapper. Only rows whose isStarred is exactly 1 match.
    return b.b.a.b_2.a(-2075356275, starredQueries, driver, "Item.sq", "selectStarred", "SELECT *\nFROM item\nWHERE isStarred=1", new StarredRowMapper(mapper));
  }

  @Override
  public a_2<NewsItem> selectStarredItems() {
    return selectStarred(StarredItemConstructor.INSTANCE);
  }

  @Override
  public a_2<NewsItem> selectUnread() {
    return selectUnread(UnreadItemConstructor.INSTANCE);
  }

  public <T> a_2<T> selectUnread(c.d0.c.b_2<? super Long, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super Long, ? super Long, ? super Long, ? super Long, ? extends T> mapper) {
    // Same shape as selectStarred, with its own identifier, unreadQueries and UnreadRowMapper; it
    // matches isUnread exactly 1, so a row stored with isUnread 2 would not appear.
    return b.b.a.b_2.a(-1261662367, unreadQueries, driver, "Item.sq", "selectUnread", "SELECT *\nFROM item\nWHERE isUnread=1", new UnreadRowMapper(mapper));
  }

  public <T> a_2<T> searchByFeedIdAndTypeAndTitle(long feedId, long type, String title,
      c.d0.c.b_2<? super Long, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super Long, ? super Long, ? super Long, ? super Long, ? extends T> mapper) {
    // title is bound unchanged as the LIKE pattern, so wildcards are up to the caller. For example
    // "%news%" matches any title containing news, while "news" alone matches only a whole title
    // equal to it, ignoring ASCII case in SQLite.
    return new SelectAllByFeedIdAndTypeAndTitle<T>(feedId, type, title, new SearchItemRowMapper(mapper));
  }

  @Override
  public a_2<NewsItem> searchByFeedIdAndType(long feedId, long type, String title) {
    // The interface's searchByFeedIdAndType takes the title and forwards to the generic form with
    // SearchItemConstructor.
    return searchByFeedIdAndTypeAndTitle(feedId, type, title, SearchItemConstructor.INSTANCE);
  }

  public <T> a_2<T> selectMaxIdAll(c.d0.c.c_2<? super Long, ? extends T> mapper) {
    // MAX(id) over the whole table gives one row; when the table is empty that value is SQL NULL,
    // and MaxIdAllMapper passes it on without a check.
    return b.b.a.b_2.a(111617560, maxIdAllQueries, driver, "Item.sq", "maxIdAll", "SELECT MAX(id)\nFROM item", new MaxIdAllMapper(mapper));
  }

  @Override
  public a_2<ItemId> selectMaxItemId() {
    // ItemIdConstructor wraps whatever maximum comes back, null included.
    return selectMaxIdAll(ItemIdConstructor.INSTANCE);
  }

  @Override
  public a_2<Long> countStarred() {
    // count(*) always yields one row, 0 when nothing is starred, so the null check in
    // CountStarredMapper covers a null from cursor.c(0) rather than an empty result.
    return b.b.a.b_2.a(538159238, countStarredQueries, driver, "Item.sq", "countStarred", "SELECT count(*)\nFROM item\nWHERE isStarred=1", CountStarredMapper.INSTANCE);
  }

  @Override
  public void markRead(long id) {
    // The 1 matches the single ?1, which MarkReadByIdBinder fills with id; an id with no row
    // changes nothing, and nothing here reports that.
    driver.b(-2130338146, "UPDATE item\nSET isUnread = 0\nWHERE id=?1", 1, new MarkReadByIdBinder(id));
    // This uses the same identifier as the update. The supplier names all nine lists, so even a
    // one-row read-flag change also names the starred, count and min/max id lists.
    a(-2130338146, new c.d0.c.a_2<List<? extends a_2<?>>>() {
      @Override
      public final List<a_2<?>> invoke() {
        // The lists are fetched through database.getItemQueries() each time this runs, and the
        // nested j.b calls take them in field declaration order.
        return j.b(j.b(j.b(j.b(j.b(j.b(j.b(j.b(
        		database.getItemQueries().getFeedTypeQueries(),
        database.getItemQueries().getFeedTypeSearchQueries()),
        database.getItemQueries().getUnreadQueries()),
        database.getItemQueries().getStarredQueries()),
        database.getItemQueries().getCountStarredQueries()),
        database.getItemQueries().getAllItemQueries()),
        database.getItemQueries().getMaxIdAllQueries()),
        database.getItemQueries().getMaxIdQueries()),
        database.getItemQueries().getMinIdQueries());
      }
    });
  }

  @Override
  public void markStarred(long id) {
    // Sets isStarred to 1 for the one id that MarkStarredBinder binds to ?1.
    driver.b(-1149470985, "UPDATE item\nSET isStarred = 1\nWHERE id=?1", 1, new MarkStarredBinder(id));
    a(-1149470985, new c.d0.c.a_2<List<? extends a_2<?>>>() {
      @Override
      public final List<a_2<?>> invoke() {
        return j.b(j.b(j.b(j.b(j.b(j.b(j.b(j.b(
        		database.getItemQueries().getFeedTypeQueries(),
        database.getItemQueries().getFeedTypeSearchQueries()),
        database.getItemQueries().getUnreadQueries()),
        database.getItemQueries().getStarredQueries()),
        database.getItemQueries().getCountStarredQueries()),
        database.getItemQueries().getAllItemQueries()),
        database.getItemQueries().getMaxIdAllQueries()),
        database.getItemQueries().getMaxIdQueries()),
        database.getItemQueries().getMinIdQueries());
      }
    });
  }

  @Override
  public void unstar(long id) {
    // Reverses markStarred: isStarred goes back to 0 for id, bound through UnstarBinder.
    driver.b(1110236222, "UPDATE item\nSET isStarred = 0\nWHERE id=?1", 1, new UnstarBinder(id));
    a(1110236222, new c.d0.c.a_2<List<? extends a_2<?>>>() {
      @Override
      public final List<a_2<?>> invoke() {
        return j.b(j.b(j.b(j.b(j.b(j.b(j.b(j.b(
        		database.getItemQueries().getFeedTypeQueries(),
        database.getItemQueries().getFeedTypeSearchQueries()),
        database.getItemQueries().getUnreadQueries()),
        database.getItemQueries().getStarredQueries()),
        database.getItemQueries().getCountStarredQueries()),
        database.getItemQueries().getAllItemQueries()),
        database.getItemQueries().getMaxIdAllQueries()),
        database.getItemQueries().getMaxIdQueries()),
        database.getItemQueries().getMinIdQueries());
      }
    });
  }

  @Override
  public void markAllRead() {
    // There is no WHERE and no placeholder, hence a count of 0 and a null binder; every row's
    // isUnread becomes 0, starred or not.
    driver.b(-372501306, "UPDATE item\nSET isUnread = 0", 0, null);
    a(-372501306, new c.d0.c.a_2<List<? extends a_2<?>>>() {
      @Override
      public final List<a_2<?>> invoke() {
        return j.b(j.b(j.b(j.b(j.b(j.b(j.b(j.b(
        		database.getItemQueries().getFeedTypeQueries(),
        database.getItemQueries().getFeedTypeSearchQueries()),
        database.getItemQueries().getUnreadQueries()),
        database.getItemQueries().getStarredQueries()),
        database.getItemQueries().getCountStarredQueries()),
        database.getItemQueries().getAllItemQueries()),
        database.getItemQueries().getMaxIdAllQueries()),
        database.getItemQueries().getMaxIdQueries()),
        database.getItemQueries().getMinIdQueries());
      }
    });
  }

  @Override
  public void markReadByFeedIdAndType(long feedId, long type) {
    // type is compared with isFolder here too. MarkReadBinder binds feedId to ?1 and type to ?2,
    // and the 2 matches that pair.
    driver.b(1472064299, "UPDATE item\nSET isUnread = 0\nWHERE feedId=?1 AND isFolder=?2", 2, new MarkReadBinder(feedId, type));
    a(1472064299, new c.d0.c.a_2<List<? extends a_2<?>>>() {
      @Override
      public final List<a_2<?>> invoke() {
        return j.b(j.b(j.b(j.b(j.b(j.b(j.b(j.b(
        		database.getItemQueries().getFeedTypeQueries(),
        database.getItemQueries().getFeedTypeSearchQueries()),
        database.getItemQueries().getUnreadQueries()),
        database.getItemQueries().getStarredQueries()),
        database.getItemQueries().getCountStarredQueries()),
        database.getItemQueries().getAllItemQueries()),
        database.getItemQueries().getMaxIdAllQueries()),
        database.getItemQueries().getMaxIdQueries()),
        database.getItemQueries().getMinIdQueries());
      }
    });
  }

  @Override
  public void deleteOldUnstarred() {
    // Deletes rows whose creationDate is at or before SQLite's current time minus seven days, and
    // only where isStarred is 0. For example, an eight-day-old row with isStarred 1 survives.
    driver.b(514630448, "DELETE\nFROM item\nWHERE creationDate <= datetime('now', '-7 days') AND isStarred=0", 0, null);
    a(514630448, new c.d0.c.a_2<List<? extends a_2<?>>>() {
      @Override
      public final List<a_2<?>> invoke() {
        return j.b(j.b(j.b(j.b(j.b(j.b(j.b(j.b(
        		database.getItemQueries().getFeedTypeQueries(),
        database.getItemQueries().getFeedTypeSearchQueries()),
        database.getItemQueries().getUnreadQueries()),
        database.getItemQueries().getStarredQueries()),
        database.getItemQueries().getCountStarredQueries()),
        database.getItemQueries().getAllItemQueries()),
        database.getItemQueries().getMaxIdAllQueries()),
        database.getItemQueries().getMaxIdQueries()),
        database.getItemQueries().getMinIdQueries());
      }
    });
  }

  @Override
  public void clear() {
    // Deletes every item row, starred ones included; there are no placeholders, so the count is 0
    // and there is no binder.
    driver.b(479382391, "DELETE FROM item", 0, null);
    a(479382391, new c.d0.c.a_2<List<? extends a_2<?>>>() {
      @Override
      public final List<a_2<?>> invoke() {
        return j.b(j.b(j.b(j.b(j.b(j.b(j.b(j.b(
        		database.getItemQueries().getFeedTypeQueries(),
        database.getItemQueries().getFeedTypeSearchQueries()),
        database.getItemQueries().getUnreadQueries()),
        database.getItemQueries().getStarredQueries()),
        database.getItemQueries().getCountStarredQueries()),
        database.getItemQueries().getAllItemQueries()),
        database.getItemQueries().getMaxIdAllQueries()),
        database.getItemQueries().getMaxIdQueries()),
        database.getItemQueries().getMinIdQueries());
      }
    });
  }

  @Override
  public void insert(final Long id, final String guidHash, final long feedId,
      final String title, final String imageUrl, final String url,
      final long isUnread, final long isFolder, final long isStarred) {
    // INSERT OR REPLACE swaps out any row that conflicts on a uniqueness constraint. creationDate
    // comes from datetime('now') rather than a bound value, so re-inserting an item restarts its
    // seven-day age for deleteOldUnstarred. The 9 matches ?1 to ?9.
    driver.b(-2144972081, "INSERT OR REPLACE INTO item(id, guidHash, feedId,  title, imageUrl, url, isUnread, isFolder, isStarred, creationDate)\nVALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, datetime('now'))", 9, new InsertItemBinder(id, guidHash, feedId, title, imageUrl, url, isUnread, isFolder, isStarred));
    a(-2144972081, new c.d0.c.a_2<List<? extends a_2<?>>>() {
      @Override
      public final List<a_2<?>> invoke() {
        return j.b(j.b(j.b(j.b(j.b(j.b(j.b(j.b(
        		database.getItemQueries().getFeedTypeQueries(),
        database.getItemQueries().getFeedTypeSearchQueries()),
        database.getItemQueries().getUnreadQueries()),
        database.getItemQueries().getStarredQueries()),
        database.getItemQueries().getCountStarredQueries()),
        database.getItemQueries().getAllItemQueries()),
        database.getItemQueries().getMaxIdAllQueries()),
        database.getItemQueries().getMaxIdQueries()),
        database.getItemQueries().getMinIdQueries());
      }
    });
  }

  /**
   * These getters are what the write suppliers call through database.getItemQueries().
   */
  public final List<a_2<?>> getFeedTypeQueries() {
    return feedTypeQueries;
  }

  public final List<a_2<?>> getFeedTypeSearchQueries() {
    return feedTypeSearchQueries;
  }

  public final List<a_2<?>> getUnreadQueries() {
    return unreadQueries;
  }

  public final List<a_2<?>> getStarredQueries() {
    return starredQueries;
  }

  public final List<a_2<?>> getCountStarredQueries() {
    return countStarredQueries;
  }

  public final List<a_2<?>> getAllItemQueries() {
    return allItemQueries;
  }

  public final List<a_2<?>> getMaxIdAllQueries() {
    return maxIdAllQueries;
  }

  public final List<a_2<?>> getMaxIdQueries() {
    return maxIdQueries;
  }

  public final List<a_2<?>> getMinIdQueries() {
    return minIdQueries;
  }

  /**
   * Keeps feedId and type with the instance, so the new binder built on each a() call binds the
   * same values every time.
   */
  private final class SelectAllByFeedIdAndType<T> extends a_2<T> {
    private final long feedId;

    private final long type;

    public SelectAllByFeedIdAndType(long feedId, long type,
        c.d0.c.c_2<? super b.b.a.g.a_2, ? extends T> mapper) {
      super(getFeedTypeQueries(), mapper);
      this.feedId = feedId;
      this.type = type;
    }

    @Override
    public b.b.a.g.a_2 a() {
      // ?1 gets feedId and ?2 gets type, compared with isFolder; the 2 is that placeholder count,
      // and ORDER BY id DESC puts the highest id first.
      return driver.a(1554841042, "SELECT *\nFROM item\nWHERE feedId=?1 AND isFolder=?2\nORDER BY id DESC", 2, new c.d0.c.c_2<b.b.a.g.c_2, w>() {
        @Override
        public w invoke(b.b.a.g.c_2 statement) {
          statement.a(1, getFeedId());
          statement.a(2, getType());
          return w.a;
        }
      });
    }

    @Override
    public String toString() {
      return "Item.sq:selectAllByFeedIdAndType";
    }

    public final long getFeedId() {
      return feedId;
    }

    public final long getType() {
      return type;
    }
  }

  /**
   * Same structure as SelectAllByFeedIdAndType, but it is handed maxIdQueries and selects only
   * MAX(id), so the result holds a single value at index 0.
   */
  private final class MaxIdQuery<T> extends a_2<T> {
    private final long feedId;

    private final long type;

    public MaxIdQuery(long feedId, long type, c.d0.c.c_2<? super b.b.a.g.a_2, ? extends T> mapper) {
      super(getMaxIdQueries(), mapper);
      this.feedId = feedId;
      this.type = type;
    }

    @Override
    public b.b.a.g.a_2 a() {
      return driver.a(488307401, "SELECT MAX(id)\nFROM item\nWHERE feedId=?1 AND isFolder=?2", 2, new c.d0.c.c_2<b.b.a.g.c_2, w>() {
        @Override
        public w invoke(b.b.a.g.c_2 statement) {
          statement.a(1, getFeedId());
          statement.a(2, getType());
          return w.a;
        }
      });
    }

    @Override
    public String toString() {
      return "Item.sq:maxId";
    }

    public final long getFeedId() {
      return feedId;
    }

    public final long getType() {
      return type;
    }
  }

  /**
   * Mirrors MaxIdQuery with MIN(id) and minIdQueries; with no matching rows, that single value is
   * SQL NULL.
   */
  private final class MinIdQuery<T> extends a_2<T> {
    private final long feedId;

    private final long type;

    public MinIdQuery(long feedId, long type, c.d0.c.c_2<? super b.b.a.g.a_2, ? extends T> mapper) {
      super(getMinIdQueries(), mapper);
      this.feedId = feedId;
      this.type = type;
    }

    @Override
    public b.b.a.g.a_2 a() {
      return driver.a(488536119, "SELECT MIN(id)\nFROM item\nWHERE feedId=?1 AND isFolder=?2", 2, new c.d0.c.c_2<b.b.a.g.c_2, w>() {
        @Override
        public w invoke(b.b.a.g.c_2 statement) {
          statement.a(1, getFeedId());
          statement.a(2, getType());
          return w.a;
        }
      });
    }

    @Override
    public String toString() {
      return "Item.sq:minId";
    }

    public final long getFeedId() {
      return feedId;
    }

    public final long getType() {
      return type;
    }
  }

  /**
   * Title search: feedId and type as in the listing, plus the title as a LIKE pattern; it is
   * handed feedTypeSearchQueries.
   */
  private final class SelectAllByFeedIdAndTypeAndTitle<T> extends a_2<T> {
    private final long feedId;

    private final long type;

    private final String title;

    public SelectAllByFeedIdAndTypeAndTitle(long feedId, long type, String title,
        c.d0.c.c_2<? super b.b.a.g.a_2, ? extends T> mapper) {
      super(getFeedTypeSearchQueries(), mapper);
      this.feedId = feedId;
      this.type = type;
      this.title = title;
    }

    @Override
    public b.b.a.g.a_2 a() {
      // Bind order must stay ?1 feedId, ?2 type, ?3 title, which matches the 3 passed as the
      // placeholder count.
      return driver.a(-51532509, "SELECT *\nFROM item\nWHERE feedId=?1 AND isFolder=?2 AND title LIKE ?3\nORDER BY id DESC", 3, new c.d0.c.c_2<b.b.a.g.c_2, w>() {
        @Override
        public w invoke(b.b.a.g.c_2 statement) {
          statement.a(1, getFeedId());
          statement.a(2, getType());
          statement.a(3, getTitle());
          return w.a;
        }
      });
    }

    @Override
    public String toString() {
      return "Item.sq:selectAllByFeedIdAndTypeAndQuery";
    }

    public final long getFeedId() {
      return feedId;
    }

    public final long getType() {
      return type;
    }

    public final String getTitle() {
      return title;
    }
  }
}
