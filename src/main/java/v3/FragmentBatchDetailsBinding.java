/*
 * Holds typed references to every view in the fragment_overview layout, whose root must be a
 * RelativeLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * required id under that root, wraps four included sub-layouts in their own binding objects, and
 * passes everything to the constructor. Callers then read the public final fields instead of
 * calling findViewById. Many fields are filled from views whose ids differ from the field names,
 * so the constructor's assignments are the only record of which id backs which field.
 */
package v3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.custom.CommonTextWithIconButton;
import app.ui.binding.ItemNoticeHistoryBinding;
import app.ui.binding.LiveStreamBinding;
import app.ui.binding.ScoreboardItemBinding;
import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Implements ViewBinding so getRoot exposes the root view. Every field is final and set once in
 * the constructor, so an instance stays tied to one inflated view tree for its whole life.
 */
public final class FragmentBatchDetailsBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails with ClassCastException after every child lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the Button with id b_done.
   */
  @NonNull
  public final Button btnPrimaryAction;

  /**
   * Despite the tv prefix this is a CommonTextWithIconButton, taken from the view with id
   * ctwib_add_batch_timings.
   */
  @NonNull
  public final CommonTextWithIconButton tvEditTimings;

  /**
   * A CommonTextWithIconButton taken from ctwib_edit_batch_details.
   */
  @NonNull
  public final CommonTextWithIconButton ivEditBatch;

  @NonNull
  public final ImageView idIvAttendance;

  @NonNull
  public final ImageView idIvBatchCode;

  @NonNull
  public final ImageView idIvBook;

  @NonNull
  public final ImageView idIvClass;

  @NonNull
  public final ImageView idIvClock;

  /**
   * Filled from the ImageView with id iv_chevron_forward. It is a different view from
   * tvEditTimings, which is a button.
   */
  @NonNull
  public final ImageView ivEditTimings;

  /**
   * ivFaculty1 to ivFaculty3 come from iv_faculty_1, iv_faculty_2 and iv_faculty_3, in that order.
   * There are exactly three faculty image slots.
   */
  @NonNull
  public final CircularImageView ivFaculty1;

  @NonNull
  public final CircularImageView ivFaculty2;

  @NonNull
  public final CircularImageView ivFaculty3;

  @NonNull
  public final ImageView ivShare;

  /**
   * ivStudent1 to ivStudent3 map to iv_student_1 through iv_student_3, mirroring the three faculty
   * slots.
   */
  @NonNull
  public final CircularImageView ivStudent1;

  @NonNull
  public final CircularImageView ivStudent2;

  @NonNull
  public final CircularImageView ivStudent3;

  /**
   * Filled from the LinearLayout with id layout_faculties. Do not confuse it with llFaculties,
   * which comes from ll_faculties.
   */
  @NonNull
  public final LinearLayout llFacultySection;

  /**
   * This is not a View but the binding for the included layout_recent_announcement. Reach its
   * child views through this object's own fields, and its root through its getRoot.
   */
  @NonNull
  public final ItemNoticeHistoryBinding layoutAnnouncement;

  /**
   * Taken from layout_students. llStudents, below, is a separate view from ll_students.
   */
  @NonNull
  public final LinearLayout llStudentSection;

  @NonNull
  public final LinearLayout llAnnouncements;

  /**
   * Filled from ll_announcements_body, which is a different container from llAnnouncements.
   */
  @NonNull
  public final LinearLayout llLatestAnnouncement;

  @NonNull
  public final LinearLayout llAttendance;

  /**
   * Taken from ll_batch_no_timings. llDetails, next, comes from ll_batch_timings.
   */
  @NonNull
  public final LinearLayout llEmptyDetails;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llBtnDone;

  /**
   * Binding for the layout included under id ll_challenges. tvScoreboardTitle holds the separate
   * tv_challenges text.
   */
  @NonNull
  public final ScoreboardItemBinding layoutScoreboard;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llFaculties;

  /**
   * Filled from the LinearLayout with id ll_faculty_added.
   */
  @NonNull
  public final LinearLayout llOwner;

  @NonNull
  public final LinearLayout llJoinRequests;

  /**
   * llLiveStream and llZoomLiveStream are both LiveStreamBinding objects over two distinct
   * included views, ll_live_stream and ll_zoom_live. Their inner fields share names, so pick the
   * right instance.
   */
  @NonNull
  public final LiveStreamBinding llLiveStream;

  @NonNull
  public final LinearLayout llStudents;

  @NonNull
  public final LinearLayout llSubjects;

  @NonNull
  public final LiveStreamBinding llZoomLiveStream;

  /**
   * The RecyclerView with id rv_batches. No adapter or layout manager is set here, so the caller
   * must attach both before items appear.
   */
  @NonNull
  public final RecyclerView rvTimings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * llAddFaculty and llAddStudents are CommonTextWithIconButton views, despite the ll prefix. They
   * are taken from tv_add_faculty and tv_add_student.
   */
  @NonNull
  public final CommonTextWithIconButton llAddFaculty;

  @NonNull
  public final CommonTextWithIconButton llAddStudents;

  /**
   * A TextView, not a layout, filled from tv_announcement_empty.
   */
  @NonNull
  public final TextView llNoAnnouncements;

  /**
   * A TextView filled from tv_archive_label.
   */
  @NonNull
  public final TextView llArchived;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvBatchCode;

  @NonNull
  public final TextView tvBatchName;

  /**
   * Comes from tv_batch_timings, while tvTimings below comes from tv_timings. The two hold
   * separate texts.
   */
  @NonNull
  public final TextView tvTimingsLabel;

  /**
   * Filled from tv_challenges.
   */
  @NonNull
  public final TextView tvScoreboardTitle;

  /**
   * Filled from tv_class.
   */
  @NonNull
  public final TextView tvCourse;

  /**
   * Taken from tv_faculties. The count beside it, tvFacultiesCount, comes from tv_faculty_count.
   */
  @NonNull
  public final TextView tvFacultyNames;

  @NonNull
  public final TextView tvFacultiesCount;

  /**
   * A TextView filled from tv_faculty_note.
   */
  @NonNull
  public final TextView llNoFaculties;

  @NonNull
  public final TextView tvJoinRequests;

  /**
   * Filled from tv_mark_review_attendance.
   */
  @NonNull
  public final TextView tvMarkAttendance;

  /**
   * Taken from tv_students. tvStudentsCount comes from tv_total_students.
   */
  @NonNull
  public final TextView tvStudentNames;

  @NonNull
  public final TextView tvSubjects;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvStudentsCount;

  /**
   * Filled from tv_view_all. tvViewAllBatch is a separate view, from tv_view_all_batch.
   */
  @NonNull
  public final TextView tvViewTimings;

  @NonNull
  public final TextView tvViewAllBatch;

  @NonNull
  public final TextView tvViewAnnouncements;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvOfflineLabel;

  /**
   * Looked up last in bind. It is separate from llJoinRequests and tvJoinRequests.
   */
  @NonNull
  public final LinearLayout llJoinRequestSection;

  /**
   * Receives views in the exact order bind looks them up and stores them. It does no lookups or
   * null checks of its own: the NonNull marks are annotations only, so passing null here is not
   * rejected. Parameter names follow the layout ids, while field names often differ.
   */
  public FragmentBatchDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button b_done,
      @NonNull CommonTextWithIconButton ctwibAddBatchTimings,
      @NonNull CommonTextWithIconButton ctwibEditBatchDetails, @NonNull ImageView idIvAttendance,
      @NonNull ImageView idIvBatchCode, @NonNull ImageView idIvBook, @NonNull ImageView idIvClass,
      @NonNull ImageView idIvClock, @NonNull TextView idTvAttendance,
      @NonNull TextView idTvBatchCode, @NonNull TextView idTvClass,
      @NonNull TextView idTvSubject, @NonNull TextView idTvTimings,
      @NonNull ImageView ivChevronForward,
      @NonNull CircularImageView ivFaculty1, @NonNull CircularImageView ivFaculty2,
      @NonNull CircularImageView ivFaculty3, @NonNull ImageView ivShareWhatsapp,
      @NonNull CircularImageView ivStudent1, @NonNull CircularImageView ivStudent2,
      @NonNull CircularImageView ivStudent3, @NonNull LinearLayout layoutFaculties,
      @NonNull ItemNoticeHistoryBinding layoutRecentAnnouncement,
      @NonNull LinearLayout layoutStudents, @NonNull LinearLayout llAnnouncements,
      @NonNull LinearLayout llAnnouncementsBody, @NonNull LinearLayout llAttendance,
      @NonNull LinearLayout llBatchCodeWhatsapp, @NonNull LinearLayout llBatchNoTimings,
      @NonNull LinearLayout llBatchTimings, @NonNull LinearLayout llBatchTimingsViewAll,
      @NonNull LinearLayout llBatches, @NonNull LinearLayout llBtnDone,
      @NonNull ScoreboardItemBinding llChallenges, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llFaculties,
      @NonNull LinearLayout llFacultyAdded, @NonNull LinearLayout llJoinRequests,
      @NonNull LiveStreamBinding llLiveStream, @NonNull LinearLayout llStudents,
      @NonNull LinearLayout llSubjects, @NonNull LiveStreamBinding llZoomLive,
      @NonNull RecyclerView rvBatches, @NonNull NestedScrollView svContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonTextWithIconButton tvAddFaculty,
      @NonNull CommonTextWithIconButton tvAddStudent, @NonNull TextView tvAnnouncementEmpty,
      @NonNull TextView tvArchiveLabel, @NonNull TextView tvAttendance,
      @NonNull TextView tvBatchCode, @NonNull TextView tvBatchName,
      @NonNull TextView tvBatchTimings, @NonNull TextView tvChallenges,
      @NonNull TextView tvClass, @NonNull TextView tvFaculties,
      @NonNull TextView tvFacultyCount, @NonNull TextView tvFacultyNote,
      @NonNull TextView tvJoinRequests, @NonNull TextView tvMarkReviewAttendance,
      @NonNull TextView tvRecentAnnouncements, @NonNull TextView tvStudents,
      @NonNull TextView tvSubject, @NonNull TextView tvTimings,
      @NonNull TextView tvTotalStudents, @NonNull TextView tvViewAll,
      @NonNull TextView tvViewAllBatch, @NonNull TextView tvViewAnnouncements,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvOfflineLabel,
      @NonNull LinearLayout llJoinRequestSection) {
    // Each assignment pairs a field with one lookup result. Renaming a field or parameter must
    // keep these pairings, or a field silently points at the wrong view.
    this.rootView = rootView;
    this.btnPrimaryAction = b_done;
    this.tvEditTimings = ctwibAddBatchTimings;
    this.ivEditBatch = ctwibEditBatchDetails;
    this.idIvAttendance = idIvAttendance;
    this.idIvBatchCode = idIvBatchCode;
    this.idIvBook = idIvBook;
    this.idIvClass = idIvClass;
    this.idIvClock = idIvClock;
    this.ivEditTimings = ivChevronForward;
    this.ivFaculty1 = ivFaculty1;
    this.ivFaculty2 = ivFaculty2;
    this.ivFaculty3 = ivFaculty3;
    this.ivShare = ivShareWhatsapp;
    this.ivStudent1 = ivStudent1;
    this.ivStudent2 = ivStudent2;
    this.ivStudent3 = ivStudent3;
    this.llFacultySection = layoutFaculties;
    this.layoutAnnouncement = layoutRecentAnnouncement;
    this.llStudentSection = layoutStudents;
    this.llAnnouncements = llAnnouncements;
    this.llLatestAnnouncement = llAnnouncementsBody;
    this.llAttendance = llAttendance;
    this.llEmptyDetails = llBatchNoTimings;
    this.llDetails = llBatchTimings;
    this.llBtnDone = llBtnDone;
    this.layoutScoreboard = llChallenges;
    this.llCourse = llCourse;
    this.llFaculties = llFaculties;
    this.llOwner = llFacultyAdded;
    this.llJoinRequests = llJoinRequests;
    this.llLiveStream = llLiveStream;
    this.llStudents = llStudents;
    this.llSubjects = llSubjects;
    this.llZoomLiveStream = llZoomLive;
    this.rvTimings = rvBatches;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.llAddFaculty = tvAddFaculty;
    this.llAddStudents = tvAddStudent;
    this.llNoAnnouncements = tvAnnouncementEmpty;
    this.llArchived = tvArchiveLabel;
    this.tvAttendance = tvAttendance;
    this.tvBatchCode = tvBatchCode;
    this.tvBatchName = tvBatchName;
    this.tvTimingsLabel = tvBatchTimings;
    this.tvScoreboardTitle = tvChallenges;
    this.tvCourse = tvClass;
    this.tvFacultyNames = tvFaculties;
    this.tvFacultiesCount = tvFacultyCount;
    this.llNoFaculties = tvFacultyNote;
    this.tvJoinRequests = tvJoinRequests;
    this.tvMarkAttendance = tvMarkReviewAttendance;
    this.tvStudentNames = tvStudents;
    this.tvSubjects = tvSubject;
    this.tvTimings = tvTimings;
    this.tvStudentsCount = tvTotalStudents;
    this.tvViewTimings = tvViewAll;
    this.tvViewAllBatch = tvViewAllBatch;
    this.tvViewAnnouncements = tvViewAnnouncements;
    this.tvCreatedDate = tvCreatedDate;
    this.tvOfflineLabel = tvOfflineLabel;
    this.llJoinRequestSection = llJoinRequestSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received and cast, which for inflate is the freshly inflated
    // root.
    return rootView;
  }

  /**
   * Creates the whole view tree for fragment_overview and binds it. A true attachToParent needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentBatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent, when present, only supplies layout params
    // for the root. Attaching is done by hand on the next lines.
    View root = inflater.inflate(co.rios.aeqhq.R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws, the view has already been added
      // to parent.
      parent.addView(root);
    }
    // Any missing view makes this throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  /**
   * Checks every required id under rootView in one fixed order and builds the binding only if all
   * are found. The first id not found ends the search, and the exception names that id, even if
   * later ids are missing too.
   */
  @NonNull
  public static FragmentBatchDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each missing view executes break, which skips the return at the end of the block and falls
    // through to the throw below it. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.b_done;
      // findChildViewById gives null when no child has the id. A view that exists but has another
      // class fails with ClassCastException at this assignment instead.
      Button b_done = ViewBindings.findChildViewById(rootView, id);
      if (b_done == null) {
        break missingId;
      }

      id = R.id.ctwib_add_batch_timings;
      CommonTextWithIconButton ctwibAddBatchTimings = ViewBindings.findChildViewById(rootView, id);
      if (ctwibAddBatchTimings == null) {
        break missingId;
      }

      id = R.id.ctwib_edit_batch_details;
      CommonTextWithIconButton ctwibEditBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (ctwibEditBatchDetails == null) {
        break missingId;
      }

      id = R.id.id_iv_attendance;
      ImageView idIvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (idIvAttendance == null) {
        break missingId;
      }

      id = R.id.id_iv_batch_code;
      ImageView idIvBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (idIvBatchCode == null) {
        break missingId;
      }

      id = R.id.id_iv_book;
      ImageView idIvBook = ViewBindings.findChildViewById(rootView, id);
      if (idIvBook == null) {
        break missingId;
      }

      id = R.id.id_iv_class;
      ImageView idIvClass = ViewBindings.findChildViewById(rootView, id);
      if (idIvClass == null) {
        break missingId;
      }

      id = R.id.id_iv_clock;
      ImageView idIvClock = ViewBindings.findChildViewById(rootView, id);
      if (idIvClock == null) {
        break missingId;
      }

      id = R.id.id_tv_attendance;
      TextView idTvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (idTvAttendance == null) {
        break missingId;
      }

      id = R.id.id_tv_batch_code;
      TextView idTvBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (idTvBatchCode == null) {
        break missingId;
      }

      id = R.id.id_tv_class;
      TextView idTvClass = ViewBindings.findChildViewById(rootView, id);
      if (idTvClass == null) {
        break missingId;
      }

      id = R.id.id_tv_subject;
      TextView idTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (idTvSubject == null) {
        break missingId;
      }

      id = R.id.id_tv_timings;
      TextView idTvTimings = ViewBindings.findChildViewById(rootView, id);
      if (idTvTimings == null) {
        break missingId;
      }

      id = R.id.iv_chevron_forward;
      ImageView ivChevronForward = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronForward == null) {
        break missingId;
      }

      id = R.id.iv_faculty_1;
      CircularImageView ivFaculty1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFaculty1 == null) {
        break missingId;
      }

      id = R.id.iv_faculty_2;
      CircularImageView ivFaculty2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFaculty2 == null) {
        break missingId;
      }

      id = R.id.iv_faculty_3;
      CircularImageView ivFaculty3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFaculty3 == null) {
        break missingId;
      }

      id = R.id.iv_share_whatsapp;
      ImageView ivShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_student_1;
      CircularImageView ivStudent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent1 == null) {
        break missingId;
      }

      id = R.id.iv_student_2;
      CircularImageView ivStudent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent2 == null) {
        break missingId;
      }

      id = R.id.iv_student_3;
      CircularImageView ivStudent3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent3 == null) {
        break missingId;
      }

      id = R.id.layout_faculties;
      LinearLayout layoutFaculties = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaculties == null) {
        break missingId;
      }

      id = R.id.layout_recent_announcement;
      // Typed as View because the included layout's root is handed to its own binding class rather
      // than stored directly.
      View layoutRecentAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentAnnouncement == null) {
        break missingId;
      }
      // The nested bind runs at once. If a view inside the included layout is missing, that
      // binding's own error escapes here, before any later id in this method is checked.
      ItemNoticeHistoryBinding binding_layoutRecentAnnouncement = ItemNoticeHistoryBinding.bind(layoutRecentAnnouncement);

      id = R.id.layout_students;
      LinearLayout layoutStudents = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudents == null) {
        break missingId;
      }

      id = R.id.ll_announcements;
      LinearLayout llAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncements == null) {
        break missingId;
      }

      id = R.id.ll_announcements_body;
      LinearLayout llAnnouncementsBody = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementsBody == null) {
        break missingId;
      }

      id = R.id.ll_attendance;
      LinearLayout llAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llAttendance == null) {
        break missingId;
      }

      id = R.id.ll_batch_code_whatsapp;
      LinearLayout llBatchCodeWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llBatchCodeWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_batch_no_timings;
      LinearLayout llBatchNoTimings = ViewBindings.findChildViewById(rootView, id);
      if (llBatchNoTimings == null) {
        break missingId;
      }

      id = R.id.ll_batch_timings;
      LinearLayout llBatchTimings = ViewBindings.findChildViewById(rootView, id);
      if (llBatchTimings == null) {
        break missingId;
      }

      id = R.id.ll_batch_timings_view_all;
      LinearLayout llBatchTimingsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llBatchTimingsViewAll == null) {
        break missingId;
      }

      id = R.id.ll_batches;
      LinearLayout llBatches = ViewBindings.findChildViewById(rootView, id);
      if (llBatches == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_challenges;
      // Same pattern as the announcement include: the found root is wrapped right away by
      // ScoreboardItemBinding.bind.
      View llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }
      ScoreboardItemBinding binding_llChallenges = ScoreboardItemBinding.bind(llChallenges);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_faculties;
      LinearLayout llFaculties = ViewBindings.findChildViewById(rootView, id);
      if (llFaculties == null) {
        break missingId;
      }

      id = R.id.ll_faculty_added;
      LinearLayout llFacultyAdded = ViewBindings.findChildViewById(rootView, id);
      if (llFacultyAdded == null) {
        break missingId;
      }

      id = R.id.ll_join_requests;
      LinearLayout llJoinRequests = ViewBindings.findChildViewById(rootView, id);
      if (llJoinRequests == null) {
        break missingId;
      }

      id = R.id.ll_live_stream;
      View llLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStream == null) {
        break missingId;
      }
      // The nested bind can throw for views missing inside ll_live_stream, and that error bypasses
      // this method's missingId message.
      LiveStreamBinding binding_llLiveStream = LiveStreamBinding.bind(llLiveStream);

      id = R.id.ll_students;
      LinearLayout llStudents = ViewBindings.findChildViewById(rootView, id);
      if (llStudents == null) {
        break missingId;
      }

      id = R.id.ll_subjects;
      LinearLayout llSubjects = ViewBindings.findChildViewById(rootView, id);
      if (llSubjects == null) {
        break missingId;
      }

      id = R.id.ll_zoom_live;
      View llZoomLive = ViewBindings.findChildViewById(rootView, id);
      if (llZoomLive == null) {
        break missingId;
      }
      // The second LiveStreamBinding, built over ll_zoom_live, the same way as the one above.
      LiveStreamBinding binding_llZoomLive = LiveStreamBinding.bind(llZoomLive);

      id = R.id.rv_batches;
      // Stored as rvTimings by the constructor.
      RecyclerView rvBatches = ViewBindings.findChildViewById(rootView, id);
      if (rvBatches == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_faculty;
      CommonTextWithIconButton tvAddFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFaculty == null) {
        break missingId;
      }

      id = R.id.tv_add_student;
      CommonTextWithIconButton tvAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStudent == null) {
        break missingId;
      }

      id = R.id.tv_announcement_empty;
      TextView tvAnnouncementEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementEmpty == null) {
        break missingId;
      }

      id = R.id.tv_archive_label;
      TextView tvArchiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_attendance;
      TextView tvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_batch_code;
      TextView tvBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCode == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_batch_timings;
      TextView tvBatchTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTimings == null) {
        break missingId;
      }

      id = R.id.tv_challenges;
      TextView tvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenges == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_faculties;
      TextView tvFaculties = ViewBindings.findChildViewById(rootView, id);
      if (tvFaculties == null) {
        break missingId;
      }

      id = R.id.tv_faculty_count;
      TextView tvFacultyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyCount == null) {
        break missingId;
      }

      id = R.id.tv_faculty_note;
      TextView tvFacultyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyNote == null) {
        break missingId;
      }

      id = R.id.tv_join_requests;
      TextView tvJoinRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequests == null) {
        break missingId;
      }

      id = R.id.tv_mark_review_attendance;
      TextView tvMarkReviewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkReviewAttendance == null) {
        break missingId;
      }

      id = R.id.tv_recent_announcements;
      TextView tvRecentAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentAnnouncements == null) {
        break missingId;
      }

      id = R.id.tv_students;
      TextView tvStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_timings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tv_view_all_batch;
      TextView tvViewAllBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllBatch == null) {
        break missingId;
      }

      id = R.id.tv_view_announcements;
      TextView tvViewAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnnouncements == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_offline_label;
      TextView tvOfflineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineLabel == null) {
        break missingId;
      }

      id = R.id.ll_join_request_section;
      // Last lookup. When only this view is absent, id still equals ll_join_request_section at the
      // break, so the error names it.
      LinearLayout llJoinRequestSection = ViewBindings.findChildViewById(rootView, id);
      if (llJoinRequestSection == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so swapping two TextViews still compiles but binds the wrong views.
      return new FragmentBatchDetailsBinding((RelativeLayout) rootView, b_done,
          ctwibAddBatchTimings, ctwibEditBatchDetails, idIvAttendance, idIvBatchCode, idIvBook,
          idIvClass, idIvClock, idTvAttendance, idTvBatchCode, idTvClass, idTvSubject, idTvTimings,
          ivChevronForward, ivFaculty1, ivFaculty2, ivFaculty3, ivShareWhatsapp, ivStudent1,
          ivStudent2, ivStudent3, layoutFaculties, binding_layoutRecentAnnouncement, layoutStudents,
          llAnnouncements, llAnnouncementsBody, llAttendance, llBatchCodeWhatsapp, llBatchNoTimings,
          llBatchTimings, llBatchTimingsViewAll, llBatches, llBtnDone, binding_llChallenges,
          llContent, llCourse, llFaculties, llFacultyAdded, llJoinRequests, binding_llLiveStream,
          llStudents, llSubjects, binding_llZoomLive, rvBatches, svContent, swipeRefreshLayout,
          tvAddFaculty, tvAddStudent, tvAnnouncementEmpty, tvArchiveLabel, tvAttendance,
          tvBatchCode, tvBatchName, tvBatchTimings, tvChallenges, tvClass, tvFaculties,
          tvFacultyCount, tvFacultyNote, tvJoinRequests, tvMarkReviewAttendance,
          tvRecentAnnouncements, tvStudents, tvSubject, tvTimings, tvTotalStudents, tvViewAll,
          tvViewAllBatch, tvViewAnnouncements, tvCreatedDate, tvOfflineLabel, llJoinRequestSection);
    }
    // Converts the numeric id left by the last lookup into its full resource name, of the form
    // package:type/entry. For example, if tv_subject is absent, id equals R.id.tv_subject at the
    // break and the name ends in id/tv_subject. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, with the resolved resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
