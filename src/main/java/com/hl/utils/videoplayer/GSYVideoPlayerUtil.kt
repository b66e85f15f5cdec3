/*
 * Extension that sets up a UIKitMyStandardGSYVideoPlayer for one URL. It registers the player as a
 * lifecycle observer, silences GSY and Ijk logging, and builds a GSYVideoOptionBuilder with a
 * first-frame cover, caching and a title before applying it to the player. Rotation stays off
 * until the video is prepared and then follows the lock button. The fullscreen and back buttons
 * are rewired to the player's orientation helper and to navigation.
 */
package com.hl.utils.videoplayer

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import com.hl.uikit.onClick
import com.hl.uikit.video.UIKitMyStandardGSYVideoPlayer
import com.hl.utils.loadFirstFrameCover
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import tv.danmaku.ijk.media.player.IjkMediaPlayer

// 配置播放
fun UIKitMyStandardGSYVideoPlayer.initPlayer(
    lifecycleOwner: LifecycleOwner,
    url: String,
    videoName: String = "测试视频",
    needTitle: Boolean = true,
    optionBuilder: GSYVideoOptionBuilder.() -> Unit = {

    }
) {
    // 设置生命周期
    lifecycleOwner.lifecycle.addObserver(this)
    // Starts disabled; the onPrepared callback and the lock listener are the only places that
    // switch it on again.
    orientationUtils?.isEnable=false
    Debuger.disable()
    IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
    // 视频封面
    val imageView = ImageView(context)
    imageView.loadFirstFrameCover(url)
    val playBuilder = GSYVideoOptionBuilder()
    // 视频封面
    playBuilder.setThumbImageView(imageView)
        // 可移动按钮
        .setIsTouchWiget(true)
        .setRotateViewAuto(false)
        .setLockLand(false)
        .setAutoFullWithSize(true)

        // 播放的URL
        .setUrl(url)
        .setCacheWithPlay(true)
        .setVideoTitle(videoName)
        .setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                //开始播放了才能旋转和全屏
                orientationUtils?.isEnable=true
            }

        })
        .setLockClickListener { view, lock ->
            orientationUtils?.isEnable = !lock
        }
    // Runs after the defaults above, so anything the caller sets overrides them; it must come
    // before build(this) to take effect.
    playBuilder.optionBuilder()
    // 设置播放
    playBuilder.build(this)
    if (!needTitle) {
        titleTextView.visibility = View.GONE
    } else {
        titleTextView.visibility = View.VISIBLE
    }

    fullscreenButton?.onClick {
        // 点击是否全屏显示
        orientationUtils?.resolveByClick()
        startWindowFullscreen(context, true, true)
    }
    backButton?.visibility = View.GONE
    // A null orientationUtils also counts as a non-zero screen type. Outside fullscreen the
    // callbacks are cleared and the back stack is popped; in fullscreen the player only leaves
    // fullscreen.
    backButton?.onClick {
        // 点击返回
        if (orientationUtils?.screenType != 0 && !isIfCurrentIsFullscreen) {
            setVideoAllCallBack(null)
            findNavController().popBackStack()
        } else {
            onBackFullscreen()
        }
    }
}
