/*
 * Runs the network work behind a course overview screen: listing, applying and reversing coupons,
 * listing and deleting live classes, likes, library import, and saving content for offline use.
 * Entry points build Gson JsonObject bodies and subscribe on the io scheduler. Results come back
 * on ui to a matching callback, which usually checks isViewAttached before it calls mvpView.
 * Coupon requests send GraphQL text from the string fields as query, with a variables object. The
 * upcoming-live list and the coupon list share offset, hasMore and loading: a first or refresh
 * call resets paging, and each full page of pageSize items moves offset forward. onOverviewError
 * and onAddToLibraryError pass a tag and a course id to handleError, and showDialog accepts those
 * same tags and reruns the overview load or the library import.
 */
package app.course.overview

import android.os.Build
import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.overview.CourseCouponApplyModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.LikeResponseModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import content.DownloadEntity
import app.extensions.booleanToYesNo
import app.extensions.isNonEmptyString
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.util.ErrorLogger

class CouponPresenter<V : CourseOverviewView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ContentOfflineView<V> {


    /**
     * True while more pages may exist. It is cleared when a page returns fewer than pageSize
     * items, and set again by resetPaging or by a full page. isDownloading returns it.
     */
    private var hasMore = true
    /**
     * Offset of the next page, sent as the offset variable. The upcoming-live list and the coupon
     * list both read and advance this one counter, so a reset for one also restarts the other.
     * Example: with pageSize 20, two full pages leave it at 40.
     */
    var offset = 0
    /**
     * True while an upcoming-live or coupon page request is in flight. It is written through
     * setOfflineMode and read by isLoading.
     */
    var loading = false
    /**
     * Sent as limit and compared with the size of each returned page to decide whether paging
     * continues.
     */
    private var pageSize = 20
    /**
     * Live-class type stored by setAgoraStatus. It stays -1 until that is called.
     */
    private var liveClassType = -1

      /**
       * GraphQL text for the tutor coupon list, followed by a mapper script. It asks for the
       * course price (with ocvmId and bundlingId), a one-item hashCoupons probe, and a page of
       * coupons for courseId sized by limit and offset. The mapper sets hashCoupon when the probe
       * returns at least one coupon and reads the total from the key tutor_<tutor
       * id>_coupons_total. It passes coupons, price and total to courseOverview, then attaches
       * totalCount when that call returns a value.
       */
      var courseOverviewQuery ="query (\$token: String!, \$limit: Int, \$offset: Int ,\$courseId:String!, \$ocvmId: Int, \$bundlingId: Int) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "   region\n" +
            "   language\n" +
            "  coursePrice(courseIds : [\$courseId], primaryCourseId:\"\", isBundlingCourse: false, ocvmId: \$ocvmId, bundlingId: \$bundlingId){\n" +
            "   name\n" +
            "   id\n" +
            "   ifFeeHandledByTutor\n" +
            "   handlingFactor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   taxGSTValue\n" +
            "   igst\n" +
            "   isTaxEnabled\n" +
            "   bundlingCourseMeta\n" +
            "  }\n" +
            "  tutor {\n" +
            "   id\n" +
            "   hashCoupons : coupons(limit:1, offset:0){\n" +
            "    id \n" +
            "   }\n" +
            "   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "     isApplicableToAllCourses\n" +
            "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "}}}}}\n" +
            "mapper<safejs-  \n" +
            "if (data) {\n" +
            "const hashCoupon = data.withAuth.user.tutor.hashCoupons.length > 0;\n" +
            "const totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\n" +
            "data = courseOverview(data.withAuth.user.tutor.coupons, data.withAuth.user.coursePrice, totalCount, false, hashCoupon,\"primaryCourseId\", 0, data.withAuth.user.region, data.withAuth.user.language,'','',0,0,0,null,data.withAuth.user.coursePrice[0].bundlingCourseMeta);\n" +
            "if (data) {\n" +
            "data.totalCount = totalCount; }}\n" +
            "-js>\n"

     /**
      * GraphQL text for a page of a student's coupons plus the student's CLAIMED redemptions for
      * the course. The mapper takes the first redemption, or an object with null coupon and id
      * when there is none. It looks up the total under student_<student id>_coupons_total and
      * calls couponApplyAndRemove, then attaches totalCount and inVisibleCouponCount. Here
      * courseId is optional, unlike in the tutor query.
      */
     var studentCouponsQuery=
        "query (\$token: String!, \$limit: Int, \$offset: Int ,\$courseId:String) {\n" +
                " withAuth(token:\$token) {\n" +
                "user {\n" +
                "   region\n" +
                "   language\n" +
                "  id\n" +
                "  student {\n" +
                "   id\n" +
                "   inVisibleCouponCount(courseId: \$courseId)\n" +
                "   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "     isApplicableToAllCourses\n" +
                "}}\n" +
                "  redeems(courseIds:[\$courseId], state: CLAIMED){ \n" +
                "   id\n" +
                "   coupon{\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "     isApplicableToAllCourses\n" +
                "    }\n" +
                "}}}}\n" +
                "mapper<safejs-  \n" +
                "const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\n" +
                "const redeems = data.withAuth.user.redeems &&  data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0] : {coupon: null, id: null};\n"+
                "const totalCount = data[\"student_\"+data.withAuth.user.student.id+\"_coupons_total\"];\n"+
                "data = couponApplyAndRemove(data.withAuth.user.student.coupons, redeems.coupon, redeems.id, totalCount, data.withAuth.user.region, 0, data.withAuth.user.language);\n" +
                "if (data) {\n" +
                "data.totalCount = totalCount;data.inVisibleCouponCount = inVisibleCouponCount; }\n" +
                "-js>\n"




       /**
        * GraphQL text used by showDownloadProgress, with no paging variables. It asks for the
        * course price with primaryCourseId and isBundlingCourse, a one-item student coupon probe,
        * inVisibleCouponCount and CLAIMED redemptions. The mapper wraps the first redemption's
        * coupon in a one-item list, or passes null when none exist, and calls courseOverview with
        * true as its fourth argument. When a redemption id exists, it copies that id onto
        * data.label and onto the first coupon entry.
        */
       var courseCouponsQuery=
        "query (\$token: String!, \$courseId:String!, \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
                " withAuth(token:\$token) {\n" +
                "user {\n" +
                "   region\n" +
                "   language\n" +
                "  coursePrice(courseIds: [\$courseId], primaryCourseId: \$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
                "   id\n" +
                "   handlingFactor\n" +
                "   ifFeeHandledByTutor\n" +
                "   redeemableAmount\n" +
                "   discount\n" +
                "   price\n" +
                "   name\n" +
                "   taxGSTValue\n" +
                "   igst\n" +
                "   isTaxEnabled\n" +
                "  }\n" +
                "  student{\n" +
                "     hashCoupons : coupons(limit:1,offset: 0){\n" +
                "       id\n" +
                "      }\n" +
                "      inVisibleCouponCount(courseId: \$courseId)\n" +
                "   }\n" +
                "  redeems(courseIds: [\$courseId], state: CLAIMED){ \n" +
                "    id\n" +
                "   coupon{\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     userLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
                "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
                "     isApplicableToAllCourses\n" +
                "    }\n" +
                "   }\n" +
                " }}}\n" +
                "mapper<safejs-  \n" +
                "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
                "const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\n" +
                "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
                "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
                "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, inVisibleCouponCount, data.withAuth.user.region, data.withAuth.user.language);\n" +
                "if (redeemId) {\n" +
                "data.label.redeemId = redeemId ;\n" +
                "data.coupons[0].coupon.redeemId = redeemId }\n" +
                "-js>\n"


      /**
       * Mutation that redeems the coupon named by code for the one course in courseId, passing the
       * optional redeemId variable as redemptionId. The mapper returns the redeem result holding
       * its id, or null when no coupon object comes back for the code. onApplyCouponSuccess reads
       * that id.
       */
      var  redeemCouponMutation = "mutation(\$token: String!,\$code: String!, \$courseId: String, \$redeemId: String){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update{\n" +
                "      coupon(code:\$code){\n" +
                "        redeem(courseIds:[\$courseId],redemptionId: \$redeemId, isBundlingCourse: false){\n" +
                "        id\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.redeem : null  ;\n" +
                "-js>"

       /**
        * Mutation that reverses the redemption named by redemptionId for the coupon code, always
        * with the same fixed reason text, and returns the redemption's id and state. As in the
        * redeem mutation, the mapper yields null when no coupon object comes back.
        */
       var reverseCouponMutation =
        "mutation(\$token: String!,\$code: String!,\$redemptionId: String){\n" +
                "  mutationWithAuth(token:\$token){\n" +
                "    update {\n" +
                "      coupon(code:\$code){\n" +
                "        reverse(reason: \"Reverse by Android user\", redemptionId :\$redemptionId) {\n" +
                "        id\n" +
                "        state\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}}\n" +
                "mapper<safejs-\n" +
                "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.reverse : null  ;\n" +
                "-js>"

      /**
       * Student query for the coupons and the optimum coupon across courseIds, including
       * maxDiscount and hasCoupon. The mapper returns a null data object unless every level from
       * withAuth down to optimumCoupon is present. Otherwise it lifts optimumCoupon to the top of
       * data and deletes withAuth, which also drops the coupons list fetched alongside it.
       */
      var optimumCouponQuery = "query (\$token: String!, \$courseIds: [String]!) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "      id\n" +
            "      student {\n" +
            "        id\n" +
            "        coupons(courseIds: \$courseIds) {\n" +
            "          name\n" +
            "          code\n" +
            "        }\n" +
            "        optimumCoupon(courseIds: \$courseIds) {\n" +
            "          coupon {\n" +
            "            code\n" +
            "            name\n" +
            "          }\n" +
            "          maxDiscount\n" +
            "          hasCoupon\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}" +
            "\n" +
            "mapper<safejs-\n" +
            "if(!(data && data.withAuth && data.withAuth.user && data.withAuth.user.student\n" +
            "&& data.withAuth.user.student.optimumCoupon)){\n" +
            "  return {data:null};\n" +
            "}\n" +
            "data.optimumCoupon = data.withAuth.user.student.optimumCoupon;\n" +
            "delete data.withAuth\n" +
            "-js>"

    /**
     * Deletes a live class for courseId through one of two endpoints, chosen by liveClassType.
     * showEmptyState runs before the request, with no attach check. Both outcomes call
     * refreshData. Success also calls showCourseLoading and shows the server message only when
     * isNonEmptyString accepts it. Failure shows the RetrofitException message.
     */
    override fun deleteLiveClass(courseId: Int) {
        mvpView.showEmptyState()
        var observable: Observable<BaseResponseModel>
        // liveClassType comes from setAgoraStatus and starts at -1. The Agora type deletes by
        // id; every other type, including -1, sends an isAgora body carrying the type.
        if(liveClassType == AppConstants.LiveClassType.AGORA.getLiveClassType()){
            observable = dataManager.deleteLiveSessionById(dataManager.userName,courseId)
        } else {
            observable = dataManager.deleteLiveSession(dataManager.userName, courseId, buildAgoraBody(liveClassType))
        }
        compositeDisposable.add(observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        Consumer {
                            // Results can arrive after the view detaches, so the callback stops
                            // here before touching mvpView.
                            if (!isViewAttached) {
                                return@Consumer
                            }
                            mvpView.refreshData()
                            mvpView.showCourseLoading()
                            if (isNonEmptyString(it.message)) mvpView.showError(it.message)
                        },
                        Consumer {
                            if (!isViewAttached) {
                                return@Consumer
                            }
                            mvpView.refreshData()
                            // Errors that are not a RetrofitException cast to null, so showError
                            // receives a null message.
                            val exception = it as? RetrofitException
                            mvpView.showError(exception?.getErrorMessage())
                        }
                )
        )
    }

    /**
     * Only stores the value; the last call before deleteLiveClass decides the endpoint.
     */
    override fun setAgoraStatus(error: Int) {
        // Stores the live-class type that deleteLiveClass uses to choose the delete endpoint.
        liveClassType = error
    }

    /**
     * Loads the course price and the student's claimed coupon through courseCouponsQuery and hands
     * the mapped result to onCourseCouponsLoaded. It sends no paging variables, so offset and
     * hasMore are untouched.
     */
    override fun showDownloadProgress(courseId: Int) {

        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.fetchCourseCoupons(buildCoursePriceQuery(courseId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onCourseCouponsLoaded(it) }, Consumer { onCourseCouponsError(it) })
        )
    }

    /**
     * Requests the optimum coupon for courseId through buildCourseCouponsBody. The result goes to
     * onMaxDiscountLoaded. Failures go to ignoreError, so the view is not told when this call
     * fails.
     */
    override fun showDownloadQueued(courseId: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.fetchCourseMaxDiscount(buildCourseCouponsBody(courseId)).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onMaxDiscountLoaded(it) }, Consumer { ignoreError(it) })
        )
    }

    /**
     * Loads one page of upcoming live classes for courseId. from = true resets offset to 0 first,
     * so the first page is fetched; false continues from wherever the previous full page left
     * offset. filter is converted by booleanToYesNo before it is sent.
     */
    override fun loadUpcomingLive(from: Boolean, courseId: Int, filter: Boolean?) {
        if (!isViewAttached) {
            return
        }
        // Marks a request in flight. isLoading reports this flag.
        setOfflineMode(true)
        if(from) resetPaging()
        compositeDisposable.add(dataManager.getUpcomingListing(dataManager.getUserName(), courseId, booleanToYesNo(filter), pageSize, offset).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onUpcomingLoaded(from, it) }, Consumer { onUpcomingError(it) })
        )
    }

    /**
     * Redeems code for courseId. buildCouponVariables sends redeemId only when it is non-blank.
     * Success reaches onApplyCouponSuccess together with the code.
     */
    override fun applyCoupon(code: String, courseId: Int, redeemId: String?) {
        if (!isViewAttached) {
            return
        }
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.applyCourseCouponAlt(buildApplyCouponBody(courseId, code, redeemId)).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onApplyCouponSuccess(code, it) }, Consumer { onApplyCouponError(it) })
        )
    }

    /**
     * Fetches a course list from url and gives it to showCourseItem with courseId when the list is
     * non-null. No attach check happens before sending; the callbacks check instead, and failures
     * are dropped.
     */
    override fun showContentTitle(courseId: Int, url: String) {
        compositeDisposable.add(dataManager.getCourseListByUrl(dataManager.userName, url).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onCourseListLoaded(courseId, it) }, Consumer { onCourseListError(it) })
        )
    }

    /**
     * Passes id straight to dataManager.setUserId; no request is made.
     */
    override fun showContentMessage(id: String) {
        dataManager.setUserId(id)
    }

    /**
     * Reverses the redemption redeemId for code. It uses the same applyCourseCouponAlt call as
     * applyCoupon; only the body differs, carrying reverseCouponMutation. Success reaches
     * showValidity through onRedeemSuccess.
     */
    override fun removeCoupon(code: String, redeemId: String) {
        if (!isViewAttached) {
            return
        }
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.applyCourseCouponAlt(buildReverseBody(redeemId, code)).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onRedeemSuccess(code, it) }, Consumer { onRedeemError(it) })
        )
    }

    /**
     * Adds courseId to the library with status YES. Success closes the screen through
     * onBackPressed. Failure goes to onAddToLibraryError with the course id, whose tag showDialog
     * maps back to this method.
     */
    override fun importCourse(courseId: Int) {
        compositeDisposable.add(dataManager.addCourseToLibrary(dataManager.getUserName(), buildAddToLibraryBody(courseId)).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onAddToLibrarySuccess(it) }, Consumer { onAddToLibraryError(courseId, it) })
        )
    }

    /**
     * Sends a like update. buildLikeBody receives selected as its courseId field and contentId as
     * its status field, in that order.
     */
    override fun likeCourse(selected: Int, contentId: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.updateCourseLike(dataManager.userName, buildLikeBody(selected, contentId)).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onLikeSuccess(it) }, Consumer { onLikeError(it) })
        )
    }

    /**
     * Calls refreshData, then passes the unwrapped overview model to showCourseOverview together
     * with the states read from dataManager.
     */
    fun onOverviewLoaded(courseOverview: GetOverviewModel) {
        if (!isViewAttached) {
            return
        }

        mvpView.refreshData()
        val states = dataManager.getOverviewStates()
        mvpView.showCourseOverview(courseOverview.getOverviewModel(), states)
    }

    fun onOverviewError(courseId: Int, error: Throwable) {
        if (!isViewAttached) {
            return
        }

        mvpView.refreshData()
        val exception = error as? RetrofitException
        // A 406 response is shown as a message on the screen. Every other failure, including
        // errors that are not a RetrofitException, goes to handleError tagged API_GET_OVERVIEW
        // with the course id in a Bundle. The Bundle carries no PARAM_TO_STORE_EVENT, so
        // showDialog reads false for it.
        if (exception != null && exception.statusCode == 406) {
            mvpView.showCourseMessage(exception.errorMessage)
        } else {
            val args = Bundle()
            args.putInt(PARAM_COURSE_ID, courseId)
            handleError(exception, args, API_GET_OVERVIEW)
        }
    }

    /**
     * Loads one page of coupons through the query for the current role. refresh = true restarts
     * paging from offset 0. ocvmId is used twice: as a query variable, left out when -1, and as
     * the contentId that onCouponsLoaded uses to choose a view callback.
     */
    override fun showBatchDetails(refresh: Boolean, courseId: Int, isTutor: Boolean, ocvmId: Int, bundlingId: Int?) {

        if (!isViewAttached) {
            return
        }
        setOfflineMode(true)
        if (refresh) resetPaging()
        compositeDisposable.add(dataManager.fetchCourseCoupons(buildCouponsQuery(courseId, ocvmId, bundlingId)).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onCouponsLoaded(it, refresh, isTutor, ocvmId) }, Consumer { onCouponsError(it) })
        )
    }

    fun onCourseCouponsLoaded(response: CourseCouponsModel?) {
        if (!isViewAttached) {
            return
        }
        var errors = response?.errors
        if(errors != null){
            // Only the first error is considered. A null message becomes the text "null", and any
            // message equal to "null" ignoring case is not shown. Without errors, the whole
            // response, which may be null, goes to showCourseCoupon.
            var message = errors[0].message ?: "null"
            if(!message.equals("null", true)) mvpView.showError(message)
        } else{
            mvpView.showCourseCoupon(response)
        }
    }

    fun onCourseCouponsError(error: Throwable?) {
        if (!isViewAttached) {
            return
        }
        val exception = error as? RetrofitException
        // Only a RetrofitException gives a message; other error types leave showError with null.
        mvpView.showError(exception?.getErrorMessage())
    }

    fun onCourseListLoaded(courseId: Int, response: CourseListModel?) {
        if (!isViewAttached) {
            return
        }
        response?.courseList?.let { mvpView.showCourseItem(courseId, it) }
    }

    /**
     * Course list failures are dropped after the attach check; the view is not told.
     */
    fun onCourseListError(error: Throwable?) {
        if (!isViewAttached) {
            return
        }
    }

    fun onAddToLibrarySuccess(response: BaseResponseModel?) {
        if (!isViewAttached) {
            return
        }
        // The response body is not read; a successful call alone closes the screen.
        mvpView.onBackPressed()
    }

    fun onAddToLibraryError(courseId: Int, error: Throwable?) {
        if (!isViewAttached) {
            return
        }
        // Calls refreshData, then hands the error to handleError tagged API_ADD_COURSE_TO_LIBRARY
        // with the course id. This matches the branch in showDialog that calls importCourse again.
        mvpView.refreshData()
        val exception = error as? RetrofitException
        val args = Bundle()
        args.putInt(PARAM_COURSE_ID, courseId)
        handleError(exception, args, API_ADD_COURSE_TO_LIBRARY)
    }

    internal fun onUpcomingLoaded(isLiveRefresh: Boolean, response: UpcomingListResponseModel?) {
        // Clears loading before the attach check, so the flag is reset even when the view has
        // gone.
        setOfflineMode(false)
        if (!isViewAttached) {
            return
        }
        if (response != null) {
            val upcomingLiveModelList = response.upcomingDataModel?.upcomingLiveModelList
            if (upcomingLiveModelList != null) {
                // Paging rule, with pageSize 20: a page of 20 sets hasMore and moves offset on by
                // 20, while a page of 13 clears hasMore and leaves offset as it is. A null list
                // leaves paging untouched and shows nothing.
                if (upcomingLiveModelList.size < pageSize) {
                    hasMore = false
                } else {
                    hasMore = true
                    offset += pageSize
                }
                // isLiveRefresh is the from flag of loadUpcomingLive, passed through unchanged.
                mvpView.showUpcomingLives(isLiveRefresh, upcomingLiveModelList)
            }
        }
    }

    internal fun onUpcomingError(error: Throwable) {
        setOfflineMode(false)
        if (!isViewAttached) {
            return
        }
        val exception = error as? RetrofitException
        // Clears loading first, then shows the RetrofitException message, or an empty string for
        // any other error.
        mvpView.showMessage(exception?.errorMessage ?: "")
    }

    internal fun onApplyCouponSuccess(couponCode: String, response: CourseCouponApplyModel?) {
        if (!isViewAttached) {
            return
        }
        mvpView.refreshData()
        val errors = response?.errors
        // The first error message is shown when errors exist. Otherwise the redemption id from the
        // mapped redeem result, null when the response or its data is missing, goes to
        // showPriceDetails with the code.
        if(errors != null){
            mvpView.showError(errors[0].message)
        } else{
            val id = response?.data?.id
            mvpView.showPriceDetails(couponCode, id)
        }
    }

    internal fun onApplyCouponError(error: Throwable?) {
        if (!isViewAttached) {
            return
        }
        mvpView.refreshData()
        val exception = error as? RetrofitException
        mvpView.showError(exception?.getErrorMessage())
    }

    internal fun onMaxDiscountLoaded(response: CourseMaxDiscountCouponModel?) {
        // Forwards the response, which may be null, to showMaxDiscount without an attach check.
        mvpView.showMaxDiscount(response)
    }

    internal fun onLikeSuccess(response: LikeResponseModel?) {
        if (!isViewAttached) {
            return
        }
        // The server message is shown through showError even on success. A non-null status in data
        // is then passed to showCourseError.
        mvpView.showError(response?.message)
        response?.data?.status?.let { mvpView.showCourseError(it) }
    }

    internal fun onLikeError(error: Throwable) {
        if (!isViewAttached) {
            return
        }
    }

     /**
      * contentId is the ocvmId passed by showBatchDetails. A value of -1 routes the result to the
      * status update instead of the applied-coupon callback.
      */
     fun onCouponsLoaded(response: CourseCouponsModel?, couponApplied: Boolean, isTutor: Boolean, contentId: Int) {
        // Clears loading before the attach check, so the flag is reset even for a detached view.
        setOfflineMode(false)
        if (!isViewAttached) {
            return
        }

        var errors = response?.errors
        if(errors != null){
            // Same error rule as onCourseCouponsLoaded: only the first message, and a null or
            // "null" message is not shown. Paging does not advance when errors come back.
            var message = errors[0].message ?: "null"
            if(!message.equals("null", true)) mvpView.showError(message)
        } else{
            val couponsList = response?.data?.couponsList
            if (couponsList != null) {
                // Same paging rule, on the same offset, as onUpcomingLoaded: a full page advances
                // offset by pageSize, and a short page clears hasMore.
                if (couponsList.size < pageSize) {
                    hasMore = false
                } else {
                    hasMore = true
                    offset += pageSize
                }
            }
            // couponApplied carries the refresh flag from showBatchDetails. isTutor is passed only
            // on the status-update path.
            if (contentId != -1)
                mvpView.showCouponApplied(couponApplied, response,contentId)
            else
                mvpView.showCouponStatusUpdate(couponApplied, response,isTutor)
        }
    }

    internal fun onCouponsError(error: Throwable?) {
        setOfflineMode(false)
        if (!isViewAttached) {
            return
        }
        // Clears loading, then shows the app's something_went_wrong string whatever the error
        // type.
        mvpView.showMessage(ClassplusApplication.context.getString(R.string.something_went_wrong))
    }

    internal fun onRedeemSuccess(couponCode: String, response: CourseCouponApplyModel?) {
        if (!isViewAttached) {
            return
        }
        // Handles a reversal the way onApplyCouponSuccess handles a redeem: the first error
        // message is shown, or else the returned redemption id goes to showValidity with the code.
        mvpView.refreshData()
        val errors = response?.errors
        if(errors != null){
            mvpView.showError(errors[0].message)
        } else{
            val id = response?.data?.id
            mvpView.showValidity(couponCode, id)
        }
    }

    internal fun onRedeemError(error: Throwable?) {
        if (!isViewAttached) {
            return
        }
        mvpView.refreshData()
        val exception = error as? RetrofitException
        mvpView.showError(exception?.getErrorMessage())
    }

    /**
     * Body for the redeem call: the mutation text under query and its variables object.
     * applyCoupon sends it.
     */
    fun buildApplyCouponBody(courseId: Int, couponCode: String?, redemptionId: String?): JsonObject {
        val data = JsonObject()
        data.addProperty("query", redeemCouponMutation)
        data.add("variables", buildCouponVariables(courseId, couponCode, redemptionId))
        return data
    }

    fun buildCouponVariables(courseId: Int, couponCode: String?, redemptionId: String?): JsonObject {
        val variables = JsonObject()
        // token comes from dataManager.userName, as in every variables builder here.
        variables.addProperty("token", dataManager.userName)
        // courseId is sent as a string because the mutation declares it String.
        variables.addProperty("courseId", courseId.toString())
        variables.addProperty("code", couponCode)
            // redeemId is included only when it is non-null and not blank. For example, "  " is
            // left out, while a real id is sent under redeemId, the name the mutation declares.
            if (redemptionId != null && !redemptionId.trim().isBlank()) {
                variables.addProperty("redeemId", redemptionId)
            }
        return variables
    }

    fun buildCouponsQuery(courseId: Int, ocvmId: Int, bundlingId: Int?): JsonObject {
        val data = JsonObject()
        // tutors and students read their coupons through different queries
        if (isTutor()) {
            data.addProperty("query", courseOverviewQuery)
        } else if (isStudent()) {
            data.addProperty("query", studentCouponsQuery)
        }
        data.add("variables", buildCouponsVariables(courseId, ocvmId, bundlingId))
        return data
    }

    fun buildCouponsVariables(courseId: Int, ocvmId: Int, bundlingId: Int?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.userName)
        // limit and offset come from the shared paging state, so resetPaging has to run before
        // this builder to get a first page.
        variables.addProperty("limit", pageSize)
        variables.addProperty("offset", offset)
        variables.addProperty("courseId", courseId.toString())
        // ocvmId and bundlingId are left out when -1. A null bundlingId is not -1, so Gson writes
        // it as JSON null.
        if (ocvmId != -1) {
            variables.addProperty("ocvmId", ocvmId)
        }
        if (bundlingId != -1) {
            variables.addProperty("bundlingId", bundlingId)
        }
        return variables
    }

    /**
     * Variables for courseCouponsQuery. The course is sent as both courseId and primaryCourseId,
     * and isBundlingCourse is always false.
     */
    fun buildCoursePriceVariables(courseId: Int): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.userName)
        variables.addProperty("courseId", courseId.toString())
        variables.addProperty("primaryCourseId", courseId.toString())
        variables.addProperty("isBundlingCourse", false)
        return variables
    }

    /**
     * Body for the delete endpoint used when the type is not Agora. type is written under isAgora,
     * and a null type becomes JSON null.
     */
    fun buildAgoraBody(type: Int?): JsonObject {
        val data = JsonObject()
        data.addProperty("isAgora", type)
        return data
    }

    /**
     * Pairs courseCouponsQuery with its variables for showDownloadProgress.
     */
    fun buildCoursePriceQuery(courseId: Int): JsonObject {
        val data = JsonObject()
        data.addProperty("query", courseCouponsQuery)
        data.add("variables", buildCoursePriceVariables(courseId))
        return data
    }

    /**
     * Plain JSON library body, with courseId and the YES flag as status; importCourse sends it.
     */
    fun buildAddToLibraryBody(courseId: Int): JsonObject {
        val data = JsonObject()
        data.addProperty("courseId", courseId)
        data.addProperty("status", AppConstants.YesNoFlag.YES.getValue())
        return data
    }

    fun buildCourseCouponsBody(courseId: Int): JsonObject {
        val data = JsonObject()
        // Only students get optimumCouponQuery; for any other role the body carries variables
        // without a query.
        if (isStudent()) data.addProperty("query", optimumCouponQuery)
        data.add("variables", buildOptimumCouponVariables(courseId))
        return data
    }

    fun buildLikeBody(courseId: Int, startTime: Int): JsonObject {
        // Plain JSON body, not GraphQL; likeCourse sends it to updateCourseLike.
        val data = JsonObject()
        data.addProperty("courseId", courseId)
        // The second argument is sent as the like status. likeCourse passes its status here.
        data.addProperty("status", startTime)
        return data
    }

    /**
     * Body for removeCoupon: reverseCouponMutation plus its variables.
     */
    fun buildReverseBody(redemptionId: String?, couponCode: String?): JsonObject {
        val data = JsonObject()
        data.addProperty("query", reverseCouponMutation)
        data.add("variables", buildReverseVariables(redemptionId, couponCode))
        return data
    }

    fun buildReverseVariables(redemptionId: String?, couponCode: String?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.userName)
        // Unlike the redeem variables, redemptionId and code are always written; Gson turns a null
        // for either into JSON null.
        variables.addProperty("redemptionId", redemptionId)
        variables.addProperty("code", couponCode)
        return variables
    }

    override fun getContentIndex(id: String): Int {
        // Returns the count dataManager holds for id, unchanged.
        return dataManager.getCountForId(id)
    }

    /**
     * Loads the overview for courseId, passing toStoreEvent and actionType through as given.
     * Results reach onOverviewLoaded, and errors reach onOverviewError with the course id so the
     * load can be rerun.
     */
    override fun getOnlineBatchOverview(courseId: Int, toStoreEvent: Boolean, actionType: Int?) {
        if (!isViewAttached) {
            return
        }
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager.getCourseOverview(dataManager.userName, courseId, toStoreEvent, actionType)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { onOverviewLoaded(it) }, Consumer { onOverviewError(courseId, it) })
        )
    }

    override fun isDownloading(): Boolean {
        // Returns hasMore, the paging flag shared by the upcoming-live and coupon lists.
        return hasMore
    }

    /**
     * Posts an offline-content record for contentId with the device model from Build.MODEL and the
     * item type. Nothing is shown either way, because both result and error go to no-op handlers.
     */
    override fun showBatchProgress(courseId: Int, contentId: Int, downloadItemType: Int) {
        val data = JsonObject()
        data.addProperty("courseId", courseId)
        data.addProperty("contentId", contentId)
        data.addProperty("deviceName", Build.MODEL)
        data.addProperty("contentType", downloadItemType)
        compositeDisposable.add(dataManager.postOfflineContent(dataManager.userName, data)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Consumer { ignoreResult(it) }, Consumer { ignoreThrowable(it) })
        )
    }

    override fun isLoading(): Boolean {
        // Returns loading, which is true from the start of a paged request until its callback
        // runs.
        return loading
    }

    /**
     * Role gates for the view: tutors may go live and see other faculty, while students may join
     * lives, get the scheduled view, and have course-view tracking and test-access checks.
     */
    override fun canGoLive() = isTutor
    override fun canJoinLive() = isStudent
    override fun isEnabled() = isStudent
    /**
     * Guest status comes from the stored user type, not from the tutor or student flags.
     */
    override fun isGuestUser() = dataManager.getCurrentUserType() == AppConstants.UserType.GUEST.value
    override fun isScheduledView() = isStudent
    override fun shouldTrackCourseView() = isStudent
    override fun shouldCheckTestAccess() = isStudent
    override fun canShowOtherFaculty() = isTutor

    /** The buy itself goes through the host screen's order presenter; nothing more is sent here. */
    override fun onBuyCourseClicked(courseId: Int) {}

    /**
     * Reloads the overview with no store event and no action type.
     */
    override fun refreshOverview(courseId: Int) = getOnlineBatchOverview(courseId, false, null)

    override fun downloadContentOffline(contentBaseModel: ContentBaseModel, type: Int, pdfPath: String?) {
        // Converts the content with toContentModel and saves it through dataManager; no request is
        // made.
        dataManager.saveContentItem(toContentModel(contentBaseModel,type,pdfPath))
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun setOfflineMode(offline: Boolean) {
        // Stores offline into loading, which isLoading returns.
        loading = offline
    }

    /**
     * Restarts paging at offset 0 with hasMore true. loadUpcomingLive and showBatchDetails call it
     * for a first or refresh request, and because both lists share the counter, it resets both.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Builds a DownloadEntity from the content's metadata, with the VIDEO type and the given
     * download type. A null status and a null videoCountAvailable become -1.
     */
    fun toContentModel(content: ContentBaseModel, type: Int, pdfPath: String?): DownloadEntity {
        val contentModel = DownloadEntity(
            content.id.toString(),
            content.name,
            content.description,
            content.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            content.url,
            type,
            content.vidKey,
            try {
                // Duration is parsed by ErrorLogger.parseDurationMillis. If that throws any
                // Exception, the model's own getDurationInMiliSecond is used instead.
                ErrorLogger.parseDurationMillis(content.duration)
            } catch (e: Exception) {
                content.getDurationInMiliSecond()
            },
            content.courseName,
            content.expiryDate,
            0,
            0L,
            content.originalCourseId
        )
        contentModel.hostType = content.host
        contentModel.lastSeek = content.lastSeek
        contentModel.videoCountAvailable = content.videoCountAvailable ?: -1
        contentModel.videoDurationAvailable = content.videoDurationAvailable
        contentModel.maxDuration = content.videoMaxDuration
        contentModel.maxCount = content.videoMaxCount
        // Each limit flag is 1 when a limit is set and 0 when the value is -1. For example,
        // videoMaxCount 5 gives maxViewCountFlag 1, and -1 gives 0.
        contentModel.maxViewCountFlag = if (content.videoMaxCount != -1) 1 else 0
        contentModel.maxDurationFlag = if (content.videoMaxDuration != -1L) 1 else 0
        contentModel.securedDownloads = content.securedDownloads
        // Download progress, file size, and the key, signature, token and watermark fields are all
        // set to -1 or "-1" here.
        contentModel.downloadProgress = -1
        contentModel.fileSize = -1L
        contentModel.encryptionKey = "-1"
        contentModel.encryptionType = -1
        contentModel.signature = "-1"
        contentModel.playerToken = "-1"
        contentModel.watermark = "-1"
        // A pdfPath marks the entry as a document: it stores the path, switches contentType to
        // DOCUMENT and copies the outside-app PDF download permission.
        if (pdfPath != null) {
            contentModel.documentPath = pdfPath
            contentModel.contentType = AppConstants.ContentType.DOCUMENT.value
            contentModel.allowOutSideAppPdfDownload = content.isAllowOutSideAppPdfDownload
        }
        return contentModel
    }

    fun buildOptimumCouponVariables(courseId: Int): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.userName)
        // courseIds is a one-element array holding the course id as a string, matching the
        // [String]! variable in optimumCouponQuery.
        variables.add("courseIds", JsonArray().apply {
            add(courseId.toString())
        })
        return variables
    }

    override fun showDialog(args: Bundle?, tag: String?) {
        // Reruns the call named by tag. API_GET_OVERVIEW reloads the overview with the stored
        // course id and the store-event flag, false when absent. API_ADD_COURSE_TO_LIBRARY repeats
        // importCourse, and other tags do nothing. For either known tag args must be non-null,
        // because !! throws otherwise.
        if (tag.equals(API_GET_OVERVIEW)) {
            args!!.let { getOnlineBatchOverview(it.getInt(PARAM_COURSE_ID), args.getBoolean(PARAM_TO_STORE_EVENT, false)) }
        } else if (tag.equals(API_ADD_COURSE_TO_LIBRARY)) {
            args!!.let { importCourse(it.getInt(PARAM_COURSE_ID)) }
        }
    }

    /**
     * Bundle keys and tags shared by the error paths and showDialog, plus no-op handlers for calls
     * whose results are not used.
     */
    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_TO_STORE_EVENT = "PARAM_TO_STORE_EVENT"
        private const val API_GET_OVERVIEW = "API_GET_OVERVIEW"
        private const val API_ADD_COURSE_TO_LIBRARY = "API_ADD_COURSE_TO_LIBRARY"

        private fun ignoreResult(it: BaseResponseModel?) {
        }

        private fun ignoreError(it: Throwable) {
        }

        private fun ignoreThrowable(it: Throwable?) {
        }
    }
}
