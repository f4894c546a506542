/*
 * Reads and updates the one user row that the schema inserts with all four values 0; getUser maps
 * the columns into User.Impl in SELECT order.
 */
package com.zendavik.newsout.database;

import b.b.a.a_2;
import c.w;
import com.zendavik.newsout.User;
import com.zendavik.newsout.UserQueries;
import java.util.Collections;

/**
 * The user's settings: the one row of the user table.
 */
final class UserQueriesImpl implements UserQueries {
  private final b.b.a.g.b_2 driver;

  UserQueriesImpl(b.b.a.g.b_2 driver) {
    this.driver = driver;
  }

  @Override
  public a_2<User> getUser() {
    return b.b.a.b_2.a(null, Collections.emptyList(), driver, "User.sq", "getUser", "SELECT sorting, folderTop, lastFeedFetch, lastStarredFetch\nFROM user",
        cursor -> new User.Impl(cursor.c(0), cursor.c(1), cursor.c(2), cursor.c(3)));
  }

  @Override
  public void setSorting(long sorting) {
    // With no WHERE clause this updates every row, which is that one, and leaves the other three
    // columns as they are.
    driver.b(null, "UPDATE user\nSET sorting = ?1", 1, statement -> {
      statement.a(1, sorting);
      return w.a;
    });
  }

  @Override
  public void setFolderTop(long folderTop) {
    driver.b(null, "UPDATE user\nSET folderTop = ?1", 1, statement -> {
      statement.a(1, folderTop);
      return w.a;
    });
  }
}
