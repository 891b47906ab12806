/*
 * Keeps an in-memory set of liked ids behind a mutex and mirrors likes and dislikes into the news
 * database through watcherDao. A like goes through likeAndSync, which sends the request on IO and,
 * only when the reply reports success, updates the set and the database via doLast. Dislike writes
 * go straight to the database. dislikeList hands out one cached flow of type-4 dislikes, stored in
 * a SparseArray under a lock on the object.
 */
package com.brivono.finder.torres.news.records

import android.util.SparseArray
import app.db.news.DislikeEntity
import app.db.news.LikeRecordEntity
import com.global.localnews.db.NewsDatabase
import com.zenralix.localnews.nano.LocalNewsProto
import com.brivono.finder.torres.App
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import news.api.ApiLazyHolder

/**
 * 本地点赞、不喜欢记录管理器
 */
object LocalRecordManager {

  private val dislikeLists = SparseArray<Flow<List<DislikeEntity>>>()
  /**
   * The set starts empty on first access; SYNCHRONIZED makes creation happen once across threads,
   * while reads and writes rely on mutex.
   */
  private val likedIds = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HashSet<String?>() }
  private val mutex = Mutex()

  suspend fun isLiked(refId: String): Boolean = mutex.withLock {
    likedIds.value.contains(refId)
  }

  suspend fun dislikeNews(
      newsId: String) {
    // NonCancellable lets the insert finish even if the caller is cancelled mid-write.
    withContext(NonCancellable + Dispatchers.IO) {
      NewsDatabase.DatabaseProvider.getDatabase(App.getContext())
          .watcherDao()
          .insertDislike(DislikeEntity(newsId, 4))
    }
  }

  /**
   * Returns the DAO insert result; unlike dislikeNews, this write can be cancelled with the
   * caller.
   */
  suspend fun dislikeComment(
      commentId: String): Long = withContext(Dispatchers.IO) {
    NewsDatabase.DatabaseProvider.getDatabase(App.getContext())
        .watcherDao()
        .insertDislike(DislikeEntity(commentId, 1))
  }

  suspend fun add(refId: String) {
    mutex.withLock {
      likedIds.value.add(refId)
    }
  }

  suspend fun add(like: LikeRecordEntity) {
    add(like.refId)
    // withContext waits for its launched child, so the insert completes before add returns;
    // runCatching swallows database errors, leaving the in-memory set updated anyway.
    withContext(NonCancellable + Dispatchers.IO) {
      launch(Dispatchers.IO) {
        runCatching {
          NewsDatabase.DatabaseProvider.getDatabase(App.getContext())
              .watcherDao()
              .insertLikeRecord(like)
        }
      }
    }
  }

  suspend fun dislikeList(): Flow<List<DislikeEntity>> {
    // Returns null until a flow has been stored for type 4.
    fun flowIfFound(): Flow<List<DislikeEntity>>? {
      return synchronized(this) {
        val type = 4
        if (dislikeLists.indexOfKey(type) >= 0) dislikeLists[type] else null
      }
    }

    val flowIfFound = flowIfFound()
    // distinctUntilChanged drops an emission whose list size is unchanged: [a,b] then [a,c] is not
    // re-sent, while [a,b] then [a] is.
    return flowIfFound ?: withContext(Dispatchers.IO) {
      NewsDatabase.DatabaseProvider.getDatabase(App.getContext())
          .watcherDao()
          .observeDislikesByType(4)
          .distinctUntilChanged { old: List<DislikeEntity>, new: List<DislikeEntity> ->
            // 比较由列表大小变化而发送的通知
            return@distinctUntilChanged old.size == new.size
          }
          .let {
            // Re-checks because two callers can both miss the cache; the first stored flow wins,
            // so every caller shares one instance.
            synchronized(this@LocalRecordManager) {
              if (dislikeLists.indexOfKey(4) >= 0) dislikeLists[4] else it.also { f -> dislikeLists.put(4, f) }
            }
          }
    }
  }

  suspend fun getLikedIdSet(): HashSet<String?> {
    return mutex.withLock {
      // Returns a copy so callers cannot change the shared set outside the mutex.
      if (likedIds.isInitialized()) {
        HashSet(likedIds.value)
      } else {
        withContext(Dispatchers.IO) {
          HashSet(likedIds.value)
        }
      }
    }
  }

  suspend fun remove(refId: String) {
    mutex.withLock {
      likedIds.value.remove(refId)
    }
    // The in-memory removal happens first; the delete runs under NonCancellable and its failures
    // are swallowed.
    withContext(NonCancellable + Dispatchers.IO) {
      launch(Dispatchers.IO) {
        runCatching {
          NewsDatabase.DatabaseProvider.getDatabase(App.getContext())
              .watcherDao()
              .deleteLikeRecord(refId)
        }
      }
    }
  }

  private suspend fun doLast(like: LikeRecordEntity, isLiked: Boolean): Boolean {
    if (isLiked) {
      add(like)
    } else {
      remove(like.refId)
    }
    return true
  }

  /**
   * @return 点赞是否成功
   */
  suspend fun likeAndSync(like: LikeRecordEntity, commentId: String?, replyId: String?, isLike: Boolean): Boolean {
    return withContext(Dispatchers.IO) {
      val request = LocalNewsProto.HTTPLikeRequest()
      request.newsId = like.newsId
      request.like = isLike
      if (commentId != null) {
        request.commentId = commentId
      }
      if (replyId != null) {
        request.replyId = replyId
      }
      val lazyApi = ApiLazyHolder.lazyApi.value
      val retrofitCallSyncResult = lazyApi.likeComment(request)
      // A null or false success returns false without touching local state; exceptions from
      // likeComment are not caught here.
      if (retrofitCallSyncResult.b?.success == true) {
        doLast(like, isLike)
      } else {
        false
      }
    }
  }

}
