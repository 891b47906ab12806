package news.items

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.airbnb.lottie.LottieAnimationView

/**
 * Only errors act, by stopping the given lottie view's animation; start, success and cancel do nothing.
 */
class LottieRequestListener(val onError: LottieAnimationView) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {

    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

    }

    override fun onCancel(request: ImageRequest) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        onError.cancelAnimation()
    }
}
