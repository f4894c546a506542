/*
 * Declares access to stored user, item and feed-store queries through UserQueries, ArticleTracker
 * and EventTracker. Companion's schema and create both pass a0.a(Database.class) to
 * DatabaseFactory, and create also hands over the driver after giving it to k.b.
 */
package com.zendavik.newsout;

import c.d0.d.a0;
import c.d0.d.k;
import com.zendavik.newsout.database.DatabaseFactory;

public interface Database extends b.b.a.d_2 {
   Database.Companion companion = Database.Companion.INSTANCE;

   UserQueries userQueries();

   ArticleTracker itemQueries();

   EventTracker feedStoreQueries();

   public static final class Companion {
      static final Database.Companion INSTANCE = new Database.Companion();

      private Companion() {
      }

      public final b.b.a.g.b_2.b_3 schema() {
         return DatabaseFactory.schema(a0.a(Database.class));
      }

      public final Database create(b.b.a.g.b_2 driver) {
         k.b(driver, "driver");
         return DatabaseFactory.create(a0.a(Database.class), driver);
      }
   }
}
